/*
 * Shows one stored expense record, looked up by the key in val, on a full-screen canvas and
 * returns to an earlier screen on Cancel. Each paint reads the record's string fields from
 * expenserms, turns field 0 into a date with getDate1, and draws the fields at fixed offsets from
 * (x,y). The mode given at construction picks where Cancel goes.
 */
import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ViewCard  extends Canvas implements CommandListener
{
    private Display display;
    private expense parent;
    private String val;
    /**
     * x and y are the top-left origin for all text; each row sits 20 pixels below the one before.
     */
    int x=15,y=10,mode=0;
    String value1;
    private Command cancel,edit,delete;
    public ViewCard (expense parent,String val)
    {
        this.parent=parent;
        this.val=val;
        this.display=Display.getDisplay(this.parent);
        cancel=new Command("Cancel",Command.EXIT,1);
        this.addCommand(cancel);
        this.setCommandListener(this);
    }
    public ViewCard (expense parent,String val,int mode,String value1)
    {
        this.parent=parent;
        this.val=val;
        this.mode=mode;
        this.value1=value1;
        this.display=Display.getDisplay(this.parent);
        cancel=new Command("Cancel",Command.EXIT,1);
        this.addCommand(cancel);
        this.setCommandListener(this);
    }
    public void paint(Graphics g)
    {
        expenserms rms=new expenserms();
        // Fields are used by index 0 to 6, and field 0 must parse as a long because getDate1 reads
        // it as milliseconds.
        String[] data=rms.read1(this.val);
        g.setColor(255,255,255);
        g.drawRect(0,250,250,250);
        // Painting the whole canvas white before switching to red clears whatever was drawn
        // before.
        g.fillRect(0,0,this.getWidth(),this.getHeight());
        g.setColor(255,0,0);
        String str=getDate1(data[0]);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,Font.SIZE_LARGE));
        g.drawString(str,x,y,Graphics.TOP|Graphics.LEFT);
        g.drawString(data[1],x,y+20,Graphics.TOP|Graphics.LEFT);
        g.drawString("Spend",x,y+40,Graphics.TOP|Graphics.LEFT);
        g.drawString(data[4],x+55,y+40,Graphics.TOP|Graphics.LEFT);
        g.drawString(data[2],x+85,y+40,Graphics.TOP|Graphics.LEFT);
        g.drawString("Paid by:",x,y+60,Graphics.TOP|Graphics.LEFT);
        g.drawString(data[5],x+75,y+60,Graphics.TOP|Graphics.LEFT);
        g.drawString("Category:",x,y+80,Graphics.TOP|Graphics.LEFT);
        g.drawString(data[3],x+75,y+80,Graphics.TOP|Graphics.LEFT);
        String str1=data[6];
        // A note over 20 characters is split at character 20, so a 30-character note draws as 20
        // then 10 characters on two rows.
        if(data[6].length()>20)
        {
        g.drawString(str1.substring(0,20),x,y+100,Graphics.TOP|Graphics.LEFT);
        g.drawString(str1.substring(20),x,y+120,Graphics.TOP|Graphics.LEFT);
        }
        else
            g.drawString(str1,x,y+100,Graphics.TOP|Graphics.LEFT);
    }
    public void commandAction(Command c, Displayable d)
    {
        if(c==cancel)
        {
            // Mode 0 calls start(), mode 1 calls sublistshow(value1), and any other mode leaves
            // this canvas on screen.
            if(mode==0)
                parent.start();
            else if (mode==1)
                parent.sublistshow(value1);
        }
    }
    
    // Formats a millisecond timestamp as MM/DD/YYYY
    public String getDate1(String s1)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(Long.parseLong(s1)));
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12.
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        String s2 = "";
        // Month and day get a leading zero below 10, so month 3 and day 5 give "03/05/" followed
        // by the year, which is not padded.
        if((month >= 1) && (month < 10))
       {
            s2 = s2 + "0";
            s2 = s2 + month;
        }
       else
            s2 = "" + month;
        s2 = s2 + "/";
        if((day >= 1) && (day < 10))
        {
            s2 = s2 + "0";
            s2 = s2 + day;
        }
        else
            s2 = s2 + day;
        s2 = s2 + "/";
        s2 = s2 + year;
        return s2;
    }
}
