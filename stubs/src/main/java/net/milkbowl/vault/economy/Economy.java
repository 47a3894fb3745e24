// Stand-in for the server API: only what the plug-ins call.
package net.milkbowl.vault.economy;

public interface Economy {
}
