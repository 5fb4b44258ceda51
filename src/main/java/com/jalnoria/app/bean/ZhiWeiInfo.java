package com.jalnoria.app.bean;

import java.io.Serializable;

/**
 * A position, held by the message and policy screens.
 */
public class ZhiWeiInfo implements Serializable {
}
