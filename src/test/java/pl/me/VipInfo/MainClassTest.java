/*
 * Exercises the VipInfo plug-in through StandInServer. Each test starts a fresh server over a
 * temporary plugins folder and catches everything sent to senders in an in-memory stream. A
 * dispatched line gives the sender name, then its permissions, then the command. Whenever the
 * plug-in returns false, the expected text ends with the plugin.yml usage line. A static logger
 * filter keeps the last "Minecraft" log message, so tests can check what enabling and disabling
 * logged.
 */
package pl.me.VipInfo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.logging.Logger;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainClassTest {
    /**
     * Holds the last message of the "Minecraft" logger; the filter returns true for any non-null
     * message, so records are still published.
     */
    private static String logged;

    static {
        // Set once per JVM, so logged carries over between tests and must be read right after the
        // @Before start before anything else logs.
        Logger.getLogger("Minecraft").setFilter(record -> (logged = record.getMessage()) != null);
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // Autoflush is on, and constructing the server already runs onEnable, before each test
        // body.
        server = new StandInServer(folder.getRoot(), new PrintStream(out, true, UTF_8));
    }

    private String dispatch(String line) {
        // Clearing first makes each call return only what this one line produced: the sent
        // messages plus any usage line.
        out.reset();
        server.dispatch(line);
        return out.toString(UTF_8);
    }

    private void editConfig(String text) throws Exception {
        // The plug-in folder is named after plugin.yml's name; Files.writeString does not create
        // VipInfo, so the plug-in must have made it already.
        Files.writeString(folder.getRoot().toPath().resolve("VipInfo/config.yml"), text);
    }

    @Test
    public void enableLogsVersionAndKeepsExistingConfig() throws Exception {
        assertEquals("[VipInfo] zostal wlaczony, wersja: 1.0", logged);
        editConfig("VipInfo: [$aMoja $llinia]");
        // A second server over the same folder keeps the edited lines only if enabling leaves an
        // existing config.yml alone; the $ codes come back as § codes.
        start();
        assertEquals("§aMoja §llinia\n/vip [info]\n", dispatch("gracz vipinfo.vipinfo /vip info"));
    }

    @Test
    public void vipInfoNeedsPermission() {
        assertEquals("§6VIP§f - kolorowy nick\n§aKup go na stronie serwera\n/vip [info]\n", dispatch("gracz vipinfo.vipinfo /vip info"));
        assertEquals("§cBrak uprawnien\n/vip [info]\n", dispatch("gracz vipinfo.vip /vip info"));
    }

    @Test
    public void vipHelpByRank() {
        String help = dispatch("admin op /vip");
        String reload = "§c/przeladuj§f - §aprzeladowywuje config.\n";
        assertTrue(help.contains(reload));
        // The op's help differs from a vipinfo.vip holder's only by the reload line.
        assertEquals(help.replace(reload, ""), dispatch("gracz vipinfo.vip /vip"));
        assertEquals("§cBrak uprawnien\n/vip [info]\n", dispatch("gracz /vip"));
        // Two arguments give the wrong-count message, then the usage line.
        assertEquals("§cZla ilosc argumentow. §fUzyj: §4/vip info\n/vip [info]\n", dispatch("gracz vipinfo.vip /vip a b"));
    }

    @Test
    public void superVipInfoNeedsItsOwnPermission() {
        assertEquals("§5SuperVIP§f - wszystko co VIP i wiecej\n/super vip info\n", dispatch("gracz vipinfo.supervip /super vip info"));
        assertEquals("§cBrak uprawnien\n/super vip info\n", dispatch("gracz vipinfo.vipinfo /super vip info"));
    }

    @Test
    public void przeladujReadsHandEdits() throws Exception {
        dispatch("gracz vipinfo.vipinfo /vip info");
        editConfig("VipInfo: [$bNowa]");
        // The first /vip info read the config before the edit, so the next one shows that the
        // reload took effect without a restart.
        assertEquals("§aConfig zostal przeladowany.\n/przeladuj\n", dispatch("admin vipinfo.przeladuj /przeladuj"));
        assertEquals("§bNowa\n/vip [info]\n", dispatch("gracz vipinfo.vipinfo /vip info"));
        assertEquals("§cZla ilosc argumentow. §fUzyj: §4/przeladuj\n/przeladuj\n", dispatch("admin vipinfo.przeladuj /przeladuj a"));
        assertEquals("§cBrak uprawnien\n/przeladuj\n", dispatch("gracz /przeladuj"));
    }

    @Test
    public void consoleIsRefused() {
        for (String command : List.of("/vip info", "/super vip info", "/przeladuj")) {
            // A "konsola" sender is not a Player, though it holds op, so only the refusal prefix
            // is checked.
            assertTrue(dispatch("konsola " + command).startsWith("§cNie mozesz tego wykonac przez konsole\n"));
        }
    }

    @Test
    public void stopLogsDisable() {
        // stop runs the plug-in's onDisable.
        server.stop();
        assertEquals("[VipInfo] zostal wylaczony: wersja 1.0", logged);
    }
}
