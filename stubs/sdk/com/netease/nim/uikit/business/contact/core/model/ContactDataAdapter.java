// Stand-in for the old NetEase NIM UIKit (not served by any registry here): the contact list's
// adapter; the app only receives it as a parameter, so it has no members of its own.
package com.netease.nim.uikit.business.contact.core.model;

public class ContactDataAdapter {
}
