/* Stand-in for the pickmedialib picker's result: whether something was picked, the request code and the picked media. */
package com.quexin.pickmedialib;

import java.util.List;

public class PickerResult {
    private final boolean success;
    private final int requestCode;
    private final List<MediaModel> mediaList;

    PickerResult(boolean success, int requestCode, List<MediaModel> mediaList) {
        this.success = success;
        this.requestCode = requestCode;
        this.mediaList = mediaList;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getMediaList() {
        return mediaList;
    }
}
