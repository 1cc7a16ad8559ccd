/*
 * Tests WelmeZo.main by binding a UDP listener on port 5000 before each test, running main, then
 * reading one datagram as JSON. One test checks the sent command text and ackreq flag; the other
 * expects a non-decimal port to throw and send nothing.
 */
package welmezo;

import static org.junit.Assert.*;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WelmeZoTest
{
    private DatagramSocket server;
    private final DatagramPacket packet = new DatagramPacket(new byte[512], 512);

    @Before
    public void listen() throws Exception
    {
        server = new DatagramSocket(5000);
        // A missing datagram then fails the test after two seconds instead of hanging.
        server.setSoTimeout(2000);
    }

    @After
    public void close()
    {
        // Frees port 5000 so the next test's setup can bind it again.
        server.close();
    }

    @Test
    public void sendsMoteCommand() throws Exception
    {
        WelmeZo.main(new String[] {"0004A30B001A2B3C", "7", "0A1B2C3"});
        server.receive(packet);
        JSONObject json = (JSONObject) JSONValue.parse(new String(packet.getData(), 0, packet.getLength()));
        // The seven-character data comes out in two-character groups, with the odd trailing "3"
        // left alone.
        assertEquals("mote send 0004A30B001A2B3C port 7 data 0A 1B 2C 3", json.get("command"));
        // json-simple parses integers as Long, hence 0L.
        assertEquals(0L, json.get("ackreq"));
    }

    @Test
    public void nonDecimalPortSendsNothing() throws Exception
    {
        try
        {
            WelmeZo.main(new String[] {"0004A30B001A2B3C", "x7", "0A"});
            fail();
        }
        catch (NumberFormatException expected)
        {
        }
        // Any datagram arriving within 300 ms fails the test.
        server.setSoTimeout(300);
        try
        {
            server.receive(packet);
            fail();
        }
        catch (SocketTimeoutException expected)
        {
        }
    }
}
