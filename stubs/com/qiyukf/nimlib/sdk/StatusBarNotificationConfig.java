// Stand-in (Qiyu SDK, not served): notification settings.
package com.qiyukf.nimlib.sdk;

public class StatusBarNotificationConfig {
}
