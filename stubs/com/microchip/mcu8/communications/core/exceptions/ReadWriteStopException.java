// Stand-in for Microchip's MCU8 communications library, which no registry serves.
package com.microchip.mcu8.communications.core.exceptions;

public class ReadWriteStopException extends Exception
{
}
