// Stand-in for the BungeeCord proxy's own class, which no registry serves.
package net.md_5.bungee;

import net.md_5.bungee.api.ProxyServer;

/**
 * The proxy that runs the plug-in.
 */
public abstract class BungeeCord extends ProxyServer {

    public static BungeeCord getInstance() {
        return (BungeeCord) ProxyServer.getInstance();
    }

}
