/*
 * Builds a downlink command from three command-line arguments (device identifier, port, payload),
 * wraps it in a JSON object with an acknowledgement flag of 0, prints that JSON and writes its
 * bytes through a UDP controller on localhost port 5000.
 */
package welmezo;

import com.microchip.mcu8.communications.controllers.CommsControllerFactory;
import com.microchip.mcu8.communications.core.Controller;
import com.microchip.mcu8.communications.core.exceptions.ReadWriteStopException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;

import org.json.simple.JSONObject;

public class WelmeZo 
{  
    public static void main(String[] args) throws IOException, ReadWriteStopException
    {    
        // Fewer than three arguments makes these reads throw ArrayIndexOutOfBoundsException.
        String dnEUI = args[0];
        String convertPort = args[1];
        String dnData = args[2];
        int groupLength = 2;
        // split the data into two-character groups
        dnData= Arrays.toString(dnData.split("(?<=\\G.{"+groupLength+"})"));
        dnData = dnData.replace("[", "");  //remove the left bracket
        dnData = dnData.replace("]","");  //remove the right bracket
        // Spaces from the list formatting remain, so "a1b2c" becomes "[a1, b2, c]" and then "a1 b2
        // c"; an odd length leaves a one-character last group.
        dnData = dnData.replace(",", "");// remove the comma
        // Parsed as base 10; non-numeric input throws NumberFormatException.
        Integer portValue = Integer.valueOf(convertPort, 10);
        
        Integer ackRequest = 0;
        String commandString = "";
        StringBuilder commandAppendString = new StringBuilder();
        commandAppendString = commandAppendString.append("mote send ");
        commandAppendString = commandAppendString.append(dnEUI);
        commandAppendString = commandAppendString.append(" port ");
        commandAppendString = commandAppendString.append(portValue);
        commandAppendString = commandAppendString.append(" data ");
        commandAppendString = commandAppendString.append(dnData);
        commandString = commandAppendString.toString();
       
        JSONObject outerMap = new JSONObject();
        outerMap.put("ackreq", ackRequest);
        outerMap.put("command", commandString);
        StringWriter writer = new StringWriter();
        
        outerMap.writeJSONString(writer);
        
        System.out.println("JSON String: " + writer.toString());

        // The JSON bytes are written only between Connect and Disconnect on this controller.
        Controller myController = CommsControllerFactory.getUDPController(CommsControllerFactory.udpController, "localhost", 5000);
        myController.Connect();
        myController.transport.WriteI2cData(writer.toString().getBytes(),null,1000);
        myController.Disconnect();  
    }
}
