// Stand-in (Qiyu SDK, not served): no caller uses a member.
package com.qiyukf.unicorn.api;

public interface ImageLoaderListener {
}
