// Stand-in for the server and its API, which no registry here serves: it loads the plug-in that
// plugin.yml names and hands it the commands typed on standard input.
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    public static volatile JavaPlugin plugin;

    public static PluginManager getPluginManager() {
        return new PluginManager();
    }

    public static BukkitScheduler getScheduler() {
        return (plugin, task) -> task.run();
    }

    public static void broadcastMessage(String message) {
        System.out.println(message);
    }

    /**
     * Unlike Bukkit, which reloads every plug-in, this builds and enables a fresh plugin.yml main
     * class without disabling the old one.
     */
    public static void reload() {
        System.out.println("Reloading the server.");
        load();
    }

    public static void load() {
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        try {
            plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        plugin.onEnable();
    }

    public static void main(String[] args) {
        load();
        CommandSender console = System.out::println;
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split(" +");
            String[] rest = Arrays.copyOfRange(words, 1, words.length);
            if (!plugin.onCommand(console, new Command(words[0]), words[0], rest)) {
                System.out.println("Unknown command.");
            }
        }
    }
}
