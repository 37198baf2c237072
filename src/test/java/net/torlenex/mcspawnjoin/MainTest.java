package net.torlenex.mcspawnjoin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    /**
     * Default prefix expected before every plug-in message, with its colour codes already in
     * section-sign form.
     */
    static final String PREFIX = "\u00a78[\u00a76MCSpawnJoin\u00a78]\u00a77 ";

    @TempDir
    File plugins;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final PrintStream stdout = System.out;

    @BeforeEach
    void captureOutput() {
        // Autoflush puts each println into out at once, and UTF-8 keeps the section sign intact
        // when out is read back.
        System.setOut(new PrintStream(out, true, UTF_8));
    }

    @AfterEach
    void restoreOutput() {
        System.setOut(stdout);
    }

    Path config() {
        return plugins.toPath().resolve("MCSpawnJoin/config.yml");
    }

    static String where(Player player) {
        Location l = player.getLocation();
        // Doubles and floats print in Java's form, so a player who joined at 64 reads back as
        // 64.0.
        return l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ() + " " + l.getYaw() + " " + l.getPitch();
    }

    @Test
    void setspawnIsStoredReplacedAndKept() throws Exception {
        Server server = new Server(plugins);
        server.join("Steve world 10.5 64 -3 90 15 op");
        server.console("Steve /spawn");
        assertTrue(out.toString(UTF_8).contains("[Steve] " + PREFIX + "Spawn has not been set."));
        // Steve's location (world 10.5 64 -3, facing 90 15) becomes the spawn, which Alex in the
        // nether is then sent to.
        server.console("Steve /setspawn");
        Player alex = server.join("Alex world_nether 1 70 2 0 0 op");
        server.console("Alex /spawn");
        assertEquals("world 10.5 64.0 -3.0 90.0 15.0", where(alex));
        assertTrue(out.toString(UTF_8).contains("[Alex] " + PREFIX + "Teleporting to spawn."));
        server.join("Bob world_nether 1 70 2 45 5 op");
        // Bob's location replaces Steve's, and the fresh server below must read it from config.yml
        // to send Carl there.
        server.console("Bob /setspawn");
        server.stop();

        server = new Server(plugins);
        Player carl = server.join("Carl world 0 0 0 0 0 op");
        server.console("Carl /spawn");
        assertEquals("world_nether 1.0 70.0 2.0 45.0 5.0", where(carl));
        server.stop();
    }

    @Test
    void nonOpsAndTheConsoleAreRefused() throws Exception {
        Server server = new Server(plugins);
        Player alex = server.join("Alex world_nether 1 70 2 0 0");
        server.console("Alex /spawn");
        server.console("Alex /setspawn");
        server.console("/spawn");
        server.console("/setspawn");
        server.stop();
        String refused = "[Alex] " + PREFIX + "Sorry you do not have permission to this.\n";
        String ingame = PREFIX + "This command can only use ingame.\n";
        assertEquals(refused + refused + ingame + ingame, out.toString(UTF_8));
        assertEquals("world_nether 1.0 70.0 2.0 0.0 0.0", where(alex));
        // readString throws if the file is missing, so the plug-in must have written config.yml by
        // the time the server stopped.
        assertFalse(Files.readString(config()).contains("location"));
    }

    @Test
    void joinRemindsOpsUntilSpawnJoinIsTrue() throws Exception {
        Server server = new Server(plugins);
        Player steve = server.join("Steve world 1 2 3 0 0 op");
        Player alex = server.join("Alex world 4 5 6 0 0");
        server.stop();
        assertEquals("[Steve] " + PREFIX + "MCSpawnJoin: Teleport on join: false\n"
                + "[Steve] " + PREFIX + "MCSpawnJoin: This message is sended only to OP's.\n", out.toString(UTF_8));
        assertEquals("world 1.0 2.0 3.0 0.0 0.0", where(steve));
        assertEquals("world 4.0 5.0 6.0 0.0 0.0", where(alex));

        // writeString makes no folders, so this relies on the first server having created the
        // MCSpawnJoin folder.
        Files.writeString(config(), "spawn:\n  join: true\n");
        new Server(plugins).join("Bob world 1 2 3 0 0");
        Files.writeString(config(), "spawn:\n  join: true\n  location: {world: world, x: 7, y: 8, z: 9, yaw: 10, pitch: 11}\n");
        server = new Server(plugins);
        alex = server.join("Alex world_nether 1 70 2 0 0");
        server.stop();
        assertEquals("world 7.0 8.0 9.0 10.0 11.0", where(alex));
    }

    @Test
    void configuredMessagesTurnAndCodesIntoColours() throws Exception {
        // Needed here because no server has run yet to create the plug-in's folder.
        Files.createDirectories(config().getParent());
        Files.writeString(config(), "messages:\n  prefix: '&a[Spawn]&R '\n  permission: '&cNo &zway'\n");
        Server server = new Server(plugins);
        server.join("Alex world 0 0 0 0 0");
        server.console("Alex /spawn");
        server.stop();
        // &a and &R become section codes, while &z, not a colour or format code, stays as typed;
        // the non-op join adds no line.
        assertEquals("[Alex] \u00a7a[Spawn]\u00a7R \u00a7cNo &zway\n", out.toString(UTF_8));
    }
}
