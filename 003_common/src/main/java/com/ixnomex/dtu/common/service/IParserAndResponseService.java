package com.ixnomex.dtu.common.service;

/**
 * 解析服务
 * <p>
 * 大量的设备会和一台或者多台服务器建立连接，设备和服务器之间交互数据，包括心跳等数据
 * 服务器需要根据设备发送过来的数据回复不同的结果；解析模块除了从设备上获取数据包括分析数据外，还要根据不同数据包的类型进行自动回复
 */
public interface IParserAndResponseService extends IParserFrameService, IConvertJsonService {
}
