/*
 * Bukkit plugin that answers three commands: /vip, /super and /przeladuj. It sends chat text read
 * from its config file. Each command accepts only player senders and checks a permission node
 * before replying. Configured lines go through Kolory.kolory, so "$a" in the config arrives in
 * chat as the color code "§a". The config is created on enable and reread on demand by /przeladuj,
 * and both info commands read from it.
 */
package pl.me.VipInfo;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin {

    /**
     * Writes to the shared logger named "Minecraft", not to the plugin's own logger.
     */
    Logger log = Logger.getLogger("Minecraft");
    String noPerm = ChatColor.RED + "Brak uprawnien";

    public Kolory kolory;

    public void onEnable(){
        log.info("[VipInfo] zostal wlaczony, wersja: " + getDescription().getVersion());
        // Copies the bundled config.yml into the data folder only when no file exists there, so an
        // edited file is kept.
        saveDefaultConfig();
    }

    public void onDisable(){
        log.info("[VipInfo] zostal wylaczony: wersja " + getDescription().getVersion());
    }

    /**
     * Every path returns false, which lets Bukkit also send the command's usage text when
     * plugin.yml defines one.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
        
        //vip-----------------------------------------------------
        if(cmd.getName().equalsIgnoreCase("vip")){
            // This is null for the console, but it is read only inside the Player check below.
            Player player = sender instanceof Player ? (Player) sender : null;
            if(sender instanceof Player){
                // A single argument other than "info" gets no reply at all.
                if(args.length == 1){
                    if(args[0].equalsIgnoreCase("info")){
                        if(sender.hasPermission("vipinfo.vipinfo")){
                            // The loop body is only the sendMessage call, so the return runs once
                            // after every "VipInfo" line is sent. An empty or missing list sends
                            // nothing.
                            for(String s : getConfig().getStringList("VipInfo"))
                                player.sendMessage(Kolory.kolory(s)); return false;
                        }
                        else player.sendMessage(noPerm);
                    }
                }
                else if(args.length == 0){
                    // Operators are checked first and get the longer help, which adds /przeladuj;
                    // others need vipinfo.vip.
                    if(sender.isOp()){
                        player.sendMessage(ChatColor.WHITE + "---------" + ChatColor.GREEN + " Pomoc dla pluginu VipInfo " + ChatColor.WHITE + "---------");
                        player.sendMessage(ChatColor.RED + "/vip info" + ChatColor.WHITE + " - " + ChatColor.GREEN + "informacje o Vipie.");
                        player.sendMessage(ChatColor.RED + "/super vip info" + ChatColor.WHITE + " - " + ChatColor.GREEN + "informacje o SuperVip.");
                        player.sendMessage(ChatColor.RED + "/vip" + ChatColor.WHITE + " - " + ChatColor.GREEN + "komendy dla pluginu VipInfo.");
                        player.sendMessage(ChatColor.RED + "/przeladuj" + ChatColor.WHITE + " - " + ChatColor.GREEN + "przeladowywuje config.");
                        player.sendMessage(ChatColor.WHITE + "---------" + ChatColor.GREEN + " Pomoc dla pluginu VipInfo " + ChatColor.WHITE + "---------");
                    }
                    else if(sender.hasPermission("vipinfo.vip")){
                        player.sendMessage(ChatColor.WHITE + "---------" + ChatColor.GREEN + " Pomoc dla pluginu VipInfo " + ChatColor.WHITE + "---------");
                        player.sendMessage(ChatColor.RED + "/vip info" + ChatColor.WHITE + " - " + ChatColor.GREEN + "informacje o Vipie.");
                        player.sendMessage(ChatColor.RED + "/super vip info" + ChatColor.WHITE + " - " + ChatColor.GREEN + "informacje o SuperVip.");
                        player.sendMessage(ChatColor.RED + "/vip" + ChatColor.WHITE + " - " + ChatColor.GREEN + "komendy dla pluginu VipInfo.");
                        player.sendMessage(ChatColor.WHITE + "---------" + ChatColor.GREEN + " Pomoc dla pluginu VipInfo " + ChatColor.WHITE + "---------");
                    }
                    else player.sendMessage(noPerm);
                }
                else if(args.length > 1){
                    // Any count of two or more arguments gets the same usage hint.
                    player.sendMessage(ChatColor.RED + "Zla ilosc argumentow. " + ChatColor.WHITE + "Uzyj: " + ChatColor.DARK_RED + "/vip info");
                }
            }
            else sender.sendMessage(ChatColor.RED + "Nie mozesz tego wykonac przez konsole");
        }

        //super vip-----------------------------------------------------
        else if(cmd.getName().equalsIgnoreCase("super")){
            // "/super vip info" reaches here as the command "super" with the arguments "vip" and
            // "info".
            Player player = sender instanceof Player ? (Player) sender : null;
            if(sender instanceof Player){
                // Any other argument shape under /super gets no reply.
                if(args.length == 2 && args[0].equalsIgnoreCase("vip") && args[1].equalsIgnoreCase("info")){
                    if(sender.hasPermission("vipinfo.supervip")){
                        // As with /vip info, the return sits after the loop and runs once all
                        // "SuperVipInfo" lines are sent.
                        for(String s : getConfig().getStringList("SuperVipInfo")) player.sendMessage(Kolory.kolory(s)); return false;
                    }
                    else player.sendMessage(noPerm);
                }
            }
            else sender.sendMessage(ChatColor.RED + "Nie mozesz tego wykonac przez konsole");
        }

        //przeladuj-----------------------------------------------------
        else if(cmd.getName().equalsIgnoreCase("przeladuj")){
            if(sender instanceof Player){
                if(args.length == 0){
                    if(sender.hasPermission("vipinfo.przeladuj")){
                        // The file is reread before saveConfig, so the write stores what was just
                        // loaded and not the older in-memory values.
                        reloadConfig();
                        sender.sendMessage(ChatColor.GREEN + "Config zostal przeladowany.");
                        saveConfig();
                    }
                    else sender.sendMessage(noPerm);
                }
                else sender.sendMessage(ChatColor.RED + "Zla ilosc argumentow. " + ChatColor.WHITE + "Uzyj: " + ChatColor.DARK_RED + "/przeladuj");
            }
            else sender.sendMessage(ChatColor.RED + "Nie mozesz tego wykonac przez konsole");
        }
        
        return false;
    }
}
