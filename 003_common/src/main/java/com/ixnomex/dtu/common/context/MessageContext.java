package com.ixnomex.dtu.common.context;

import java.io.Serializable;

/**
 * MQ消息
 */
public interface MessageContext extends Serializable {
}
