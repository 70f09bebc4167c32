// Stand-in for the old NetEase NIM UIKit (not served by any registry here): a row of a contact list.
package com.netease.nim.uikit.business.contact.core.item;

public abstract class AbsContactItem {
    public abstract int getItemType();

    public abstract String belongsGroup();
}
