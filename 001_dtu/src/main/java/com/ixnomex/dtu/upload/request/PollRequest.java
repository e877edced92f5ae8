package com.ixnomex.dtu.upload.request;

/**
 * 拉数据请求处理
 *
 */
public interface PollRequest {
}
