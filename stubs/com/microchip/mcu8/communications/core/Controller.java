// Stand-in for Microchip's MCU8 communications library, which no registry serves.
package com.microchip.mcu8.communications.core;

import com.microchip.mcu8.communications.core.exceptions.ReadWriteStopException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class Controller
{
    private final InetSocketAddress address;
    private DatagramSocket socket;
    public final Transport transport = new Transport();

    public Controller(String host, int port)
    {
        address = new InetSocketAddress(host, port);
    }

    public void Connect() throws IOException
    {
        socket = new DatagramSocket();
        socket.connect(address);
    }

    public void Disconnect()
    {
        socket.close();
    }

    public class Transport
    {
        // Sends the bytes as one datagram; a UDP send has no use for the timeout.
        public void WriteI2cData(byte[] data, Object unused, int timeout) throws IOException, ReadWriteStopException
        {
            socket.send(new DatagramPacket(data, data.length));
        }
    }
}
