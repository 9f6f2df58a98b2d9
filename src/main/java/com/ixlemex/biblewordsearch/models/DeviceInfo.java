package com.ixlemex.biblewordsearch.models;

/**
 * The body of the device registration, sent as JSON.
 */
public class DeviceInfo {
    /**
     * Plain public fields with no checks; each is null until set.
     */
    public String token;
    public String packageName;
    public String countryCode;
    public String email;
}
