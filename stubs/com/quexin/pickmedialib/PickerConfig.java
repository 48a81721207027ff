/* Stand-in for the pickmedialib picker's settings: images only or any media, and the request code it answers with. */
package com.quexin.pickmedialib;

public class PickerConfig {
    boolean imageOnly;
    int requestCode;

    public PickerConfig imageOnly() {
        imageOnly = true;
        return this;
    }

    public PickerConfig setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
