package GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class mainClass extends JavaPlugin implements Listener {
    Timer timer;
    // Countdown step, advanced once per minute
    byte step = 1;

    public void onEnable(){
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    public boolean onCommand(final CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("sreload")) {
            sender.sendMessage("§8[§e§lSreload§8] §7Restarting the server started.");
            // Stopping the old timer keeps two countdowns from ticking at once; step is kept, so a
            // paused countdown resumes from its step.
            if (timer != null) {
                timer.stop();
            }
            // Fires every 60000 ms, so step equals 1 plus the minutes elapsed: notices at step = 2, 6, 9
            // and 10, reload at step = 11, ten ticks after the command.
            ActionListener tick = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    step++;
                    switch (step){
                        case 2:
                            Bukkit.broadcastMessage("§8[§e§lSreload§8] §7The server restarts after 9 minutes.");
                            break;
                        case 6:
                            Bukkit.broadcastMessage("§8[§e§lSreload§8] §7The server restarts after 5 minutes.");
                            break;
                        case 9:
                            Bukkit.broadcastMessage("§8[§e§lSreload§8] §7The server restarts after 2 minutes.");
                            break;
                        case 10:
                            Bukkit.broadcastMessage("§8[§e§lSreload§8] §7The server restarts after 1 minutes.");
                            break;
                        case 11:
                            Bukkit.broadcastMessage("§8[§e§lSreload§8] §7Restart the server.");
                            Bukkit.reload();
                            // Ends the countdown so further ticks cannot move step past 11.
                            timer.stop();
                            break;
                        default:
                            break;
                    }
                }
            };
            timer = new Timer(60000, e -> Bukkit.getScheduler().runTask(this, () -> tick.actionPerformed(e)));
            timer.start();
            return true;
        } if (cmd.getName().equalsIgnoreCase("sreload-stop")) {
            if(timer != null){
                Bukkit.broadcastMessage("§8[§e§lSreload§8] §7Restarting the server canceled.");
                timer.stop();
                timer = null;
                // Resetting step makes the next sreload run the full countdown again.
                step = 1;
            }
            else{
                sender.sendMessage("§8[§e§lSreload§8] §7Restarting the server is not running.");
            }
            return true;
        } if (cmd.getName().equalsIgnoreCase("sreload-pause")) {
            if(timer != null){
                Bukkit.broadcastMessage("§8[§e§lSreload§8] §7Restarting the server is suspended.");
                // step is left unchanged, unlike sreload-stop.
                timer.stop();
            }
            else{
                sender.sendMessage("§8[§e§lSreload§8] §7Restarting the server is not running.");
            }
            return true;
        }

        return false;
    }
}
