/*
 * Static helpers that send chat to a single player, either as plain text or as a text component
 * that can carry a click action.
 */
package de.pelvetix.joinme.manager;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;

public class ChatManager {

    public static void createTextMessage(final String msg, final ProxiedPlayer p) {
        p.sendMessage(msg);
    }

    public static void createTextComponentMessage(final String msg, final ProxiedPlayer p, final Boolean clickable, final ClickEvent.Action action, final String clickActionEvent) {
        final TextComponent tc = new TextComponent();
        tc.setText(msg);
        // Unboxing a null clickable throws NullPointerException. If clickable but the action or
        // its value is null, the message is still sent, just without a click event.
        if (clickable) {
            if ((action != null) && (clickActionEvent != null)) {
                tc.setClickEvent(new ClickEvent(action, clickActionEvent));
            }
        } else {
            // When not clickable, nothing is sent if both action and value are null.
            if ((action == null) && (clickActionEvent == null)) {
                return;
            }
        }
        p.sendMessage(tc);
    }

}
