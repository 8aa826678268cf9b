package com.valratix.sdk.core.client.base.definition;

import java.io.Serializable;

/**
 * 请求定义标记接口
 */
public interface IRequestDefinition extends Serializable {
}
