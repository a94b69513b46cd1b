package com.vallalio.sman.tools;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class NetWorkInterfaces {

    public static List<String> getInterfaceIP(){
    List<String> listIp = new ArrayList<String>();
    listIp.add("0.0.0.0");
        try{
            Enumeration<NetworkInterface> intr = NetworkInterface.getNetworkInterfaces();
            while (intr.hasMoreElements()){
                NetworkInterface intf = intr.nextElement();
                Enumeration<InetAddress> adds = intf.getInetAddresses();
                while (adds.hasMoreElements()){
                    InetAddress add = adds.nextElement();
                    listIp.add(add.toString().substring(1));
                }
            }
        }   catch (Exception e) {System.out.println();}
        return listIp;
    }
}
