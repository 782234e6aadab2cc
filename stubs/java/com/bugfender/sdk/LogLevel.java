// Stand-in for the Bugfender remote-logging SDK (not served here): the level of a log line.
package com.bugfender.sdk;

public enum LogLevel {
    Debug, Info, Warning, Error, Fatal
}
