package net.caltaVia.CCP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.caltaVia.standin.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoreTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private StandInServer server;
    private Path config;

    @Before
    public void enable() throws Exception {
        server = new StandInServer(plugins.getRoot());
        server.load(new File("target/classes"));
        // The data folder takes the plug-in's name from plugin.yml, so this path assumes that name
        // is ChatControlPlus.
        config = plugins.getRoot().toPath().resolve("ChatControlPlus/config.yml");
    }

    private void run(String... lines) throws Exception {
        for (String line : lines) {
            server.handle(line);
        }
    }

    private List<String> received(String name) {
        return server.getPlayer(name).received;
    }

    private static List<String> cleared(String message) {
        // A clear is expected as 300 blank lines followed by the notice, so cleared("x") has 301
        // entries with "x" last.
        List<String> lines = new ArrayList<>(Collections.nCopies(300, " "));
        lines.add(message);
        return lines;
    }

    @Test
    public void chatClearClearsEveryonesChat() throws Exception {
        // The * after a name grants every permission, because User.hasPermission accepts it for
        // any node.
        run("join Steve", "join Op *", "Op /cc");
        assertEquals(cleared("§aChat was cleared by Op."), received("Steve"));
        assertEquals(cleared("§aChat was cleared by Op."), received("Op"));
    }

    @Test
    public void chatClearPlayerClearsOwnOrNamedChat() throws Exception {
        run("join Steve ccp.chatclearplayer", "join Alex", "Steve /ccpl");
        assertEquals(cleared("§aYour chat was cleared."), received("Steve"));
        received("Steve").clear();
        // Lower-case steve still reaches Steve because names are looked up case-insensitively;
        // Nobody never joined, which gives the not-found line.
        run("join Op *", "Op /ccpl steve", "Op /ccpl Nobody");
        assertEquals(cleared("§aYour chat was cleared by Op."), received("Steve"));
        assertEquals(List.of("§aChat of Steve was cleared.", "§cPlayer not found."), received("Op"));
        assertTrue(received("Alex").isEmpty());
    }

    @Test
    public void chatControlPlusShowsHelpInfoAndReloads() throws Exception {
        run("join Op *", "Op /ccp", "Op /ccp info");
        // The file is changed on disk after enabling, so the new text can only appear if /ccp
        // reload re-reads the file.
        Files.writeString(config, Files.readString(config).replace("Configuration reloaded.", "Reloaded!"));
        run("Op /ccp reload");
        // These indexes depend on how many lines /ccp and /ccp info send before each checked line.
        assertEquals("§6ChatControlPlus §a1.0", received("Op").get(0));
        assertEquals("§6Author(s): §a[caltaVia]", received("Op").get(8));
        assertEquals("§aReloaded!", received("Op").get(11));
    }

    @Test
    public void chatMuteSilencesPlayersWithoutBypass() throws Exception {
        run("join Op *", "join Vip ccp.chatmute.bypass", "join Steve", "Op /cm", "Steve hello", "Vip hi");
        // Steve gets the refusal instead of his own line and no mute notice, while Vip's bypassed
        // line still reaches him.
        assertEquals(List.of("§cChat is muted.", "<Vip> hi"), received("Steve"));
        // The mute state is saved to config.yml, with chatmute written as its first key.
        assertTrue(Files.readString(config).startsWith("chatmute: true"));
        run("Op /cm", "Steve hello");
        assertEquals(List.of("§aChat was muted by Op.", "<Vip> hi", "§aChat was unmuted by Op.", "<Steve> hello"), received("Op"));
        assertTrue(Files.readString(config).startsWith("chatmute: false"));
    }

    @Test
    public void staffChatReachesOnlyStaff() throws Exception {
        run("join Mod ccp.staffchat", "join Op *", "join Steve", "Mod /sc hi all", "Mod /sc");
        assertEquals(List.of("§e[STAFFCHAT] §7Mod: hi all "), received("Op"));
        assertEquals(List.of("§e[STAFFCHAT] §7Mod: hi all ", "§cWrite a message."), received("Mod"));
        assertTrue(received("Steve").isEmpty());
    }

    @Test
    public void joinNoticeReachesOnlyExampleDev() throws Exception {
        run("join ExampleDev", "join Steve");
        assertEquals(List.of("This server is using §aChatControlPlus!", "Version: 1.0"), received("ExampleDev"));
        assertTrue(received("Steve").isEmpty());
    }

    @Test
    public void switchedOffOrForbiddenCommandIsRefused() throws Exception {
        run("join Steve", "join Op *", "Steve /cc");
        assertEquals(List.of("§cYou have no permission, Steve."), received("Steve"));
        // The switch is turned off in memory only, without saving; Steve's count staying at 1
        // shows that Op's /cc sent him no clear.
        Core.getPlugin().getConfig().set("power.commands.chatclear", false);
        run("Op /cc");
        assertEquals(1, received("Steve").size());
    }
}
