/*
 * Runs a repeating sync task that counts down a shared time field from 35 and clears chat when it
 * reaches zero. CChat schedules the task to start at once and repeat every ChatClear.Ticks ticks.
 * Each run decrements time, broadcasts and prints the count at 30, 15, 10 and 5 down to 1, and at
 * zero calls CChatAction. CChatAction clears chat only when ChatClear.AutoClean reads exactly
 * true.
 */
package jss.multioptions.tasks;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.scheduler.BukkitScheduler;

public class CChatTask {
  
  
  private MultiOptions plugin;
    
      public CChatTask(MultiOptions plugin) {
          this.plugin = plugin;  
   }
           /**
            * Id returned by the scheduler for the repeating task, set in CChat.
            */
           int taskId;
           
           public void CChat() {
               BukkitScheduler sh = Bukkit.getServer().getScheduler();
               FileConfiguration config;
               config = plugin.getConfig();
               // Period between runs in ticks; at 20 ticks per second, a value of 20 lowers time
               // by one each second.
               int ticks = config.getInt("ChatClear.Ticks");
               // countdown that announces selected values and clears the chat at zero
               this.taskId = sh.scheduleSyncRepeatingTask(this.plugin, new Runnable() {
                   @Override
                   public void run() {
                	   // Decremented before the checks, so the first run sees 34 and zero is
                	   // reached on the 35th run.
                	   time--;
                       if (time == 30 || time == 15 || time == 10 || time == 5 || time == 4 || time == 3 || time == 2 || time == 1) {
                    	   Bukkit.broadcastMessage("CChat test |[" + time);
                    	   System.out.print("CChat test |[" + time);
                       }
                       if(time == 0){
                      CChatAction();
                       }
                   }
               }, 0L, ticks);
           
           }
           
           
           public void CChatAction() {
          

        	   FileConfiguration config = plugin.getConfig();
        	   String path = "ChatClear.AutoClean";
        	   // The setting is compared as text, so chat is cleared only when it reads exactly
        	   // true.
        	   if(config.getString(path).equals("true")){ 
        		   
       				// 100 blank broadcasts push earlier messages out of view in each player's
       				// chat.
       				for(int i = 0; i< 100; i++){
       					Bukkit.broadcastMessage(""); 
       		 }
       	String namepl = plugin.nombre;
       	Bukkit.broadcastMessage(Utils.color("&6&l[&b&l" + namepl + "&6&l] &7 the chat has been cleaned."));
        	   	
        			 
        	   	}
        	   	else{
        	   		return;
        	   	}
        	   	
          	  }
           
           /**
            * Countdown state shared with the scheduled task; starts at 35.
            */
           int time = 35;
}
