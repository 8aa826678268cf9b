package com.valratix.sdk.core.client.base.definition;

import java.io.Serializable;

/**
 * 响应定义标记接口
 */
public interface IResponseDefinition extends Serializable {
}
