/*
 * Tests the plugin's command handler and drive its countdown by hand. Each test starts from a
 * fresh plugin via Bukkit.load, and run captures console output while it issues one command and
 * then fires the timer's first listener a given number of times. The tests cover the full
 * countdown to reload, cancelling, pausing and an unrelated command.
 */
package GUI;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.Timer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.junit.Before;
import org.junit.Test;

public class mainClassTest {
    private mainClass plugin;

    @Before
    public void load() {
        Bukkit.load();
        plugin = (mainClass) Bukkit.plugin;
    }

    private String run(String name, int ticks) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        // The sender reference binds the replaced System.out, so messages sent to the sender land
        // in the captured buffer.
        plugin.onCommand(System.out::println, new Command(name), name, new String[0]);
        for (int tick = 0; tick < ticks; tick++) {
            // Stopping the timer before each manual call keeps the Swing timer from adding ticks
            // of its own.
            plugin.timer.stop();
            plugin.timer.getActionListeners()[0].actionPerformed(null);
        }
        System.setOut(console);
        return out.toString();
    }

    @Test
    public void sreloadCountsDownThenReloads() {
        String out = run("sreload", 10);
        assertTrue(out, out.matches("(?s).*started.*9 min.*5 min.*2 min.*1 min.*Restart the server.*Reloading.*"));
        // Reloading must put a new plugin instance into Bukkit.plugin.
        assertNotSame(plugin, Bukkit.plugin);
    }

    @Test
    public void sreloadStopCancels() {
        assertTrue(run("sreload-stop", 0).contains("not running"));
        run("sreload", 0);
        Timer timer = plugin.timer;
        assertTrue(run("sreload-stop", 0).contains("canceled"));
        assertFalse(timer.isRunning());
        run("sreload", 3);
        assertTrue(run("sreload-stop", 0).contains("canceled"));
        assertEquals(1, plugin.step);
        assertTrue(run("sreload-stop", 0).contains("not running"));
    }

    @Test
    public void sreloadPauseKeepsStep() {
        assertTrue(run("sreload-pause", 0).contains("not running"));
        run("sreload", 0);
        assertTrue(run("sreload-pause", 0).contains("suspended"));
        assertFalse(plugin.timer.isRunning());
        // A pause keeps the current step, so the later resume shows the 5 min message within four
        // ticks.
        run("sreload", 1);
        assertTrue(run("sreload-pause", 0).contains("suspended"));
        assertTrue(run("sreload", 4).contains("5 min"));
    }

    @Test
    public void otherCommandIsNotHandled() {
        assertFalse(plugin.onCommand(System.out::println, new Command("foo"), "foo", new String[0]));
    }
}
