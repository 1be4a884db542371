package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Keeps a test run off the outside network until a test starts {@link StandInHosts}: at the run's
 * start, the JVM's proxy settings point at a local port that closes each connection, so what the
 * first app asks for at its start fails as it would offline (surefire's listener; Start adds it too).
 */
public class NoOutsideNetwork extends RunListener {

    @Override
    public void testRunStarted(Description description) throws IOException {
        ServerSocket refuse = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread closer = new Thread(() -> {
            while (true) {
                try (Socket ignored = refuse.accept()) {
                    // closed unanswered
                } catch (IOException e) {
                    return;
                }
            }
        }, "no outside network");
        closer.setDaemon(true);
        closer.start();
        StandInHosts.useProxy(refuse.getLocalPort());
    }
}
