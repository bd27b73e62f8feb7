/*
 * Declares an empty public class with no fields or methods.
 */
package me.evtanix.chatcleanerplus;

public class cc4u
{
  
}
