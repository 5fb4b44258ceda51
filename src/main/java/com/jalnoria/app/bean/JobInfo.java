/*
 * Job record held as public fields. It is Serializable so the adapter can put a whole job in a
 * Bundle under "info", and jobicon_type picks its row icon.
 */
package com.jalnoria.app.bean;

import java.io.Serializable;

public class JobInfo implements Serializable{
   public int jobid;
   public String jobtitle;
   public String jobmoney;
   public String jobcompany;
   public String jobcity;
   public String jobpublishtime;
   public int joblook;
   public String jobphone;
   public String settleMent;
   public String jobType;
   public String jobtime;
   public int jobmember;
   public String jbodesc;
   public int jobicon_type;
}
