// Stand-in for the Meiqia customer-chat SDK (not served by any registry here): in memory, no
// chat service behind it.
package com.meiqia.core.bean;

/** One chat message; the app only receives lists of them. */
public class MQMessage {
}
