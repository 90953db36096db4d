// Stand-in for the Bukkit API: ChatColor prints as the section sign and its code.
package org.bukkit;

public enum ChatColor {
    RED('c'), WHITE('f'), GREEN('a'), DARK_RED('4');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
