/*
 * Holds one video definition, its display name and playback URL, for the definition select dialog.
 */
package com.caldetro.lib_videoplayer.bean;

import com.common.widget.select_dialog.DialogDataSelectable;

/**
 * 清晰度：名称与播放地址，清晰度选择弹窗里显示名称
 */
public class VideoDefinitionBean implements DialogDataSelectable {
    private String name;
    private String url;

    public VideoDefinitionBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String itemData() {
        // The select dialog shows this text, so each item is labelled with its name.
        return name;
    }
}
