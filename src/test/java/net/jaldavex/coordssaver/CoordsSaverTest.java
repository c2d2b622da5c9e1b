/*
 * Runs the plug-in end to end on the stub server. Before each test, the compiled classes in
 * target/classes are loaded into a new server whose plugins folder is a temporary directory. Each
 * test then sends command lines through dispatch and compares everything they print.
 */
package net.jaldavex.coordssaver;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class CoordsSaverTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    Server server;
    CoordsSaver plugin;

    @Before
    public void load() throws Exception {
        server = new Server(plugins.getRoot());
        plugin = (CoordsSaver) server.load(new File("target/classes"));
    }

    /**
     * Swaps System.out for a buffer around a single dispatch, so replies to players and to the
     * console are both captured, and restores the console before returning the text.
     */
    String run(String line) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out));
        server.dispatch(line);
        System.setOut(console);
        return out.toString();
    }

    @Test
    public void start() {
        assertTrue(new File(plugins.getRoot(), "CoordsSaver/database.db").exists());
        assertEquals("[Steve] 0\n", run("Steve 0 0 0 /coordslist"));
        assertEquals("[Steve] Saved home\n", run("Steve 0 0 0 /savecoords home"));
    }

    @Test
    public void listNothingSaved() {
        assertEquals("[Steve] 0\n", run("Steve 10.5 64 -5.2 /coordslist"));
        assertEquals("", run("/coordslist"));
    }

    @Test
    public void saveAndList() {
        run("Steve 10.5 64 -5.2 /savecoords home");
        run("Steve 100 70 -30 /savecoords mine");
        assertEquals("[Steve] /savecoords <name>\n", run("Steve 0 0 0 /savecoords"));
        // The first save was made standing at 10.5, 64, -5.2. Flooring gives 10, 64 and -6, so a
        // negative fraction rounds down rather than toward zero.
        assertEquals("[Steve] 2\n[Steve] 10 X 64 Y -6 Z Name: home\n[Steve] 100 X 70 Y -30 Z Name: mine\n",
                run("Steve 0 0 0 /coordslist"));
        assertEquals("[Alex] 0\n", run("Alex 0 0 0 /coordslist"));
        assertEquals("[Alex] Saved home\n", run("Alex 0 0 0 /savecoords home"));
    }

    @Test
    public void stop() throws Exception {
        server.disable();
        assertTrue(plugin.db.getConn().isClosed());
    }
}
