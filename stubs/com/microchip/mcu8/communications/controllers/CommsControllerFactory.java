// Stand-in for Microchip's MCU8 communications library, which no registry serves.
package com.microchip.mcu8.communications.controllers;

import com.microchip.mcu8.communications.core.Controller;

public class CommsControllerFactory
{
    public static final int udpController = 0;

    public static Controller getUDPController(int type, String host, int port)
    {
        return new Controller(host, port);
    }
}
