package com.bridetra.platform;

/**
 * The platform SDK's name; its class name tags the SDK's log lines.
 */
public class DkPlatform {
}
