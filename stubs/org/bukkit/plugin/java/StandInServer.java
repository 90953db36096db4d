// Stand-in for the Minecraft server: runs the plug-in that plugin.yml names on lines typed as in README.md.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private final PrintStream out;
    private final Map<String, Map<String, Object>> commands;
    private final JavaPlugin plugin;

    public StandInServer(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Map<String, Object> pluginYml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<String, Map<String, Object>>) pluginYml.get("commands");
        plugin = (JavaPlugin) Class.forName((String) pluginYml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new PluginDescriptionFile(String.valueOf(pluginYml.get("version"))), new File(pluginsFolder, (String) pluginYml.get("name")));
        plugin.onEnable();
    }

    public void dispatch(String line) {
        List<String> words = Arrays.asList(line.trim().split("\\s+"));
        int slash = 1;
        while (slash < words.size() && !words.get(slash).startsWith("/")) slash++;
        if (slash == words.size()) return;
        String label = words.get(slash).substring(1);
        Map<String, Object> command = commands.get(label);
        if (command == null) return;
        List<String> permissions = words.subList(1, slash);
        Sender sender = words.get(0).equals("konsola") ? new Sender(List.of("op")) : new OnlinePlayer(permissions);
        String[] args = words.subList(slash + 1, words.size()).toArray(new String[0]);
        // Bukkit sends the usage to the sender, one line at a time, with <command> replaced by the
        // label. Here the raw text is printed to out.
        if (!plugin.onCommand(sender, new Command(label), label, args)) out.println(command.get("usage"));
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("plugins"), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) server.dispatch(line);
        server.stop();
    }

    private class Sender implements CommandSender {
        private final List<String> permissions;

        Sender(List<String> permissions) {
            this.permissions = permissions;
        }

        public void sendMessage(String message) {
            out.println(message);
        }

        public boolean hasPermission(String permission) {
            // Op is given every permission here, while Bukkit gives ops only the permissions whose
            // default allows them.
            return isOp() || permissions.contains(permission);
        }

        public boolean isOp() {
            return permissions.contains("op");
        }
    }

    private class OnlinePlayer extends Sender implements Player {
        OnlinePlayer(List<String> permissions) {
            super(permissions);
        }
    }
}
