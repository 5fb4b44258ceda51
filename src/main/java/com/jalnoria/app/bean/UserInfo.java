/*
 * Reply type of the login and register calls: a name and a flag.
 */
package com.jalnoria.app.bean;

public class UserInfo {
   public String name;
   public boolean exit;
}
