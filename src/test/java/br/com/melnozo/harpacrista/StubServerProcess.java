// Test helper: starts and stops the stand-in for the app's servers as its own JVM process.
package br.com.melnozo.harpacrista;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;

/**
 * Test helper: runs the stand-in for the app's servers (stubs/…/stubserver/StubServer) as its own
 * JVM process on 127.0.0.1:443 (one started inside the Robolectric sandbox resets connections).
 * Use as {@code @ClassRule public static StubServerProcess server = new StubServerProcess();} or call
 * start()/stop() from @BeforeClass/@AfterClass. If a server already answers on 443 it is reused.
 */
public class StubServerProcess extends ExternalResource {

    public static final Path MAIL_LOG = Paths.get("target", "stub-server-mail.log").toAbsolutePath();
    private final Path dataDir;
    private Process process;

    public StubServerProcess() {
        this(Paths.get("stubs", "server-data"));
    }

    /** A server that answers from another data folder (e.g. one with a broken file). */
    public StubServerProcess(Path dataDir) {
        this.dataDir = dataDir;
    }

    @Override
    protected void before() throws Exception {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    public void start() throws Exception {
        clearMailLog();
        if (answers()) return;
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        File out = Paths.get("target", "stub-server.out").toFile();
        process = new ProcessBuilder(java, "-cp", Paths.get("target", "classes").toAbsolutePath().toString(),
                "br.com.melnozo.harpacrista.stubserver.StubServer",
                Paths.get("target", "stub-server.p12").toAbsolutePath().toString(), "stubpass",
                dataDir.toAbsolutePath().toString(), MAIL_LOG.toString())
                .redirectErrorStream(true).redirectOutput(out).start();
        for (long end = System.currentTimeMillis() + 20_000; !answers(); Thread.sleep(100)) {
            if (!process.isAlive() || System.currentTimeMillis() > end) {
                stop();
                throw new IllegalStateException("stub server did not start; see " + out + ":\n"
                        + Files.readString(out.toPath()));
            }
        }
    }

    public void stop() {
        if (process == null) return;
        process.destroy();
        try {
            if (!process.waitFor(5, TimeUnit.SECONDS)) process.destroyForcibly().waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        process = null;
    }

    private static boolean answers() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", 443), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Every message the e-mail endpoint got since start (or the last clear), as the server logged it. */
    public static String readMailLog() throws IOException {
        return Files.exists(MAIL_LOG) ? Files.readString(MAIL_LOG, StandardCharsets.UTF_8) : "";
    }

    public static void clearMailLog() throws IOException {
        Files.deleteIfExists(MAIL_LOG);
    }
}
