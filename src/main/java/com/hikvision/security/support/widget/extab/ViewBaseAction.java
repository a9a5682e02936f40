package com.hikvision.security.support.widget.extab;

/**
 * 视图行为基础类。
 */
public interface ViewBaseAction {

    /**
     * 视图展现事件
     */
    void show();

    /**
     * 视图隐藏事件
     */
    void hide();
}
