/*
 * Runs plug-ins against a mocked BungeeCord proxy: proxy() installs a mock with a real
 * PluginManager, sender() makes mock senders that log their messages to RECEIVED and join PLAYERS
 * if given a server, and main loads plug-ins, adds players from its arguments, then dispatches
 * commands from standard input.
 */
package de.pelvetix.joinme;

import static org.mockito.Mockito.*;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.*;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;

/**
 * Does the proxy's part for JoinMe.
 */
public class JoinMeExample {

    /**
     * Insertion-ordered and static, so players come back in the order they were added and stay
     * across calls.
     */
    public static final Map<String, CommandSender> PLAYERS = new LinkedHashMap<>();
    public static final List<String> RECEIVED = new ArrayList<>();

    public static PluginManager proxy() {
        final BungeeCord proxy = mock(BungeeCord.class, RETURNS_MOCKS);
        when(proxy.getLogger()).thenReturn(Logger.getLogger("Proxy"));
        // Returns the live values view, so players added later are still seen.
        doReturn(JoinMeExample.PLAYERS.values()).when(proxy).getPlayers();
        final PluginManager pm = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(pm);
        // Must run before plug-ins load, so their ProxyServer.getInstance() calls reach this mock.
        ProxyServer.setInstance(proxy);
        return pm;
    }

    public static CommandSender sender(final String name, final String server, final String permission) {
        final Class<? extends CommandSender> type = (server == null) ? CommandSender.class : ProxiedPlayer.class;
        // Logs sendMessage calls; deep stubs let chains like getServer().getInfo() work.
        final CommandSender s = mock(type, withSettings().defaultAnswer(call -> {
            if (call.getMethod().getName().equals("sendMessage")) {
                final Object msg = call.getArgument(0);
                final String line = name + ": " + ((msg instanceof TextComponent) ? ((TextComponent) msg).getText() + " " + ((TextComponent) msg).getClickEvent() : msg);
                JoinMeExample.RECEIVED.add(line);
                System.out.println(line);
            }
            return RETURNS_DEEP_STUBS.answer(call);
        }));
        when(s.getName()).thenReturn(name);
        // Only this exact permission is granted; the others fall to the default false.
        when(s.hasPermission(permission)).thenReturn(true);
        if (server != null) {
            when(((ProxiedPlayer) s).getServer().getInfo().getName()).thenReturn(server);
            JoinMeExample.PLAYERS.put(name, s);
        }
        return s;
    }

    public static void main(final String[] args) {
        final PluginManager pm = JoinMeExample.proxy();
        pm.detectPlugins(new File(args[0]));
        pm.loadPlugins();
        pm.enablePlugins();
        for (int i = 1; i < args.length; i++) {
            // "Bob@game" becomes "Bob@game@" and splits to Bob, game and an empty permission.
            final String[] p = (args[i] + "@").split("@", -1);
            JoinMeExample.sender(p[0], p[1], p[2]);
        }
        final CommandSender console = JoinMeExample.sender("console", null, "");
        final Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            final String name = in.next();
            // Unknown names fall back to the console.
            pm.dispatchCommand(JoinMeExample.PLAYERS.getOrDefault(name, console), in.nextLine().trim());
        }
    }

}
