// Stand-in for the Meiqia customer-chat SDK (not served by any registry here): in memory, no
// chat service behind it.
package com.meiqia.core;

/** How a new conversation is routed to an agent. */
public enum MQScheduleRule {
    REDIRECT_ENTERPRISE
}
