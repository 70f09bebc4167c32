/*
 * Holds a generated resource ID for the app name string.
 */
package com.bokecc.http;

public final class R$string {

    public static final int app_name = 0x7f120074;

    private R$string() {}
}
