// Stand-in (Qiyu SDK, not served): where a consultation is opened from.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    private final String mText;

    public ConsultSource(String page, String title, String extra) {
        mText = page + "|" + title + "|" + extra;
    }

    @Override
    public String toString() {
        return mText;
    }
}
