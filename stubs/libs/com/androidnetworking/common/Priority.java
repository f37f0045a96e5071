/*
 * Stand-in for Fast Android Networking's com.androidnetworking.common.Priority. The app only passes
 * MEDIUM; requests run in the order they are sent whatever the priority.
 */
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
