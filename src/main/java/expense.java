/*
 * Runs a phone expense tracker as one MIDlet that builds every screen itself, and its
 * commandAction method handles each command by comparing it by reference with the Command fields.
 * Expenses, categories and currencies are read and written through expenserms, which returns rows
 * of string columns. List positions are mapped back to record ids through the recid array and
 * through catid and curid, which are rebuilt on each call. Screen builders such as mainlistf,
 * sublistf and addlistf recreate their screen and its Command objects each time, so a builder must
 * run before its commands can be matched. Totals are kept as decimal strings and computed with
 * long arithmetic: FPM multiplies and FPM2 adds.
 */
import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * Serves as the CommandListener for every screen it builds, so every user action on any of those
 * screens arrives in commandAction.
 */
public class expense extends MIDlet implements CommandListener {


/**
 * Every screen builder assigns this again through Display.getDisplay, so it stays null until one
 * of them has run; startApp calls mainlistf first for this reason.
 */
private Display display;

/**
 * The add/edit expense form from addlistf, with items at fixed positions: 0 date, 1 expense, 2
 * category, 3 amount, 4 currency, 5 payment, 6 details. The decimal handler depends on the amount
 * being at position 3.
 */
private Form form;


private Form del;

private Command save;

private Command back;

private Command decimal;

private Command yes1;

private String date;

private DateField datefield;

private TextField expen;

private TextField amt;

private TextField detail;

/**
 * Fixed payment choices, appended to cc2 in this order, so cc2 index k shows pay[k].
 */
private  String pay[]={"CHECK","CASH","CREDIT CARD","DEBIT CARD","DEMAND DRAFT","BANKERS CHECK"};

/**
 * Category choices, filled from column 1 of readcategory. When an edited expense holds a category
 * that is no longer listed, the edit handler appends it.
 */
private ChoiceGroup cc;

/**
 * Currency choices, filled from column 1 of readcurrency and extended the same way as cc when an
 * edit finds an unknown value.
 */
private ChoiceGroup cc1;

private ChoiceGroup cc2;

/**
 * Decides how List.SELECT_COMMAND is handled. 0 opens a ViewCard for the selected main-list row. 1
 * treats the sublist selection as a category and lists its expenses. 2 opens a ViewCard for the
 * selected expense of category val. Only back1 and exit1 set it back to 0.
 */
int view=0;

/**
 * Name of the category whose expenses the sublist shows; it is passed to ViewCard when view is 2.
 */
String val;


/**
 * Main screen, holding one row per expense followed by a total row. Valid expense positions
 * therefore run from 0 to size()-2, which the edit, delete and select guards enforce.
 */
private List mainlist;

private Command add;

private Command viewcategory;

private Command viewcategory1;

private Command edit;

private Command delete;

private Command viewexpense;
	
private	Command viewdate;

private Command viewmonth;

private Command viewbt;

private Command help;

private Command exit;

private Command addcurrency;

private Command viewall;

private Command convertionval;

private Command yes;

private Command no;




private Form form1;

private Command addc;

private Command viewc;

private Command editc;

private Command deletec;

private Command save1;

private Command exit1;

private Command back1;

private Command select1;

private TextField ctextfield;

private List sublist;

private Command back2;

private Command modify;

private Form form2;

private ChoiceGroup dateselect;

private Command back3;

private Command select;

private DateField datefield1;

private Form form3;

private DateField startdate;
private DateField enddate;

private Command exit2;

private Command viewdata;

private Command viewdata1;

private Form form4;

private Command back4;
private Command save2;

private TextField currency;

private TextField convertion;

private List currencylist;

private Command back5;

private Command editcurrency;

private Command add1;

private Command deletecurrency;

/**
 * Record id of the expense being overwritten, looked up in recid at save time.
 */
int editid=0;

/**
 * Record id of the category or currency being overwritten, set in save1 and save2.
 */
int id;







/**
 * 1 while an edit form is open, 0 for a new entry. The expense, category and currency forms all
 * share it, so each entry command sets it and each save resets it to 0 after storing.
 */
int editflag=0;

/**
 * Selects the query behind the date form's Select: 0, set by viewdate, calls dateexpen; 1, set by
 * viewmonth, calls dateexpen1.
 */
int dateflag=0;



/**
 * Resource paths loaded into img by del and trial, which both display img[0].
 */
private String images[]={"/delete.PNG"};

private Image img[] =new Image[images.length];



/**
 * Read once when the MIDlet is constructed; the handlers call read() again each time they rebuild
 * a list.
 */
String readdata [][]=new expenserms().read();

/**
 * Maps a row position in whichever list was filled last (mainlist or sublist) to that row's record
 * id from column 0. It is rewritten on every rebuild for up to 100 rows, and entries beyond the
 * current row count keep older values.
 */
String recid[]=new String[100];



/**
 * Inside commandAction a local variable of the same name, read fresh on every call, hides this
 * field.
 */
String readcategory [][]=new expenserms().readcategory();

String recidcat[]=new String[100];

String readcurrency [][]=new expenserms().readcurrency();

String recidcur[]=new String[100];

	

/**
 * Does nothing itself; startApp builds the screens.
 */
public expense() {
}
	

/**
 * Builds the main list and fills it with every expense. mainlistf must run first because it
 * assigns display and creates a fresh, empty mainlist.
 */
public void startApp() {
	

String total="0.0";
// Running total held as a decimal string; each row's converted amount is added to it with FPM2.
String y="0";
mainlistf();

mainlist.deleteAll();

String read[][]=new expenserms().read();
	for(int i=0;i<read.length;i++)
	{
		//Converting the date value (millisecond to normal format)
		String d=getDate1(read[i][1]);

		// Each row reads as the date, then column 5, then padding, then column 3, then column 2.
		// Column 5 is also the key passed to convertionvalue1, and column 3 is the amount
		// multiplied by that rate.
		String space=read[i][5];
			//To set the space b/w category name
		for(int j=0;j<7-read[i][3].length();j++)
		{
			space=space+" ";
		}
		
		// The padding adds 7 minus the length of column 3 spaces. An amount "12.5" (4 chars) gets
		// 3 spaces; a value of 7 or more characters gets none.
		String expna=space+read[i][3];
		String data=d+"-"+expna+" "+read[i][2];
	
		// FPM multiplies the rate by the amount, e.g. rate "1.05" times "20.5" gives "21.525";
		// FPM2 then adds that product to the running total.
		y=FPM2(y,FPM(new expenserms().convertionvalue1(read[i][5]),read[i][3]));
	
		mainlist.append(data,null);
	
		// Row i of mainlist pairs with recid[i], which edit, delete and select use to find the
		// record.
		recid[i]=read[i][0];
	

	}

	String dotm=y;
	// Cuts the total to two decimals without rounding. For "123.4567" the point is at 3 and the
	// length is 8; since 8-3 >= 3 the result is "123.45". "12.5" has fewer than two decimals and
	// is kept whole.
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	// When y has no point, res is still empty here, so y is shown unchanged.
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		// The total row is appended last, which is why the guards treat size()-1 as the first
		// position without a record.
		mainlist.append(res,null);
	
	
	display.setCurrent(mainlist);  
	}

	

public void pauseApp() {}


public void destroyApp(boolean unconditional) {}


/**
 * Shows the existing main list again without rereading data; mainlistf must already have set
 * mainlist and display.
 */
public void start()
{

display.setCurrent(mainlist);

}



/**
 * Each branch matches c by reference against a Command field. The builders replace those fields,
 * so only commands belonging to the most recently built screen of each kind can match.
 */
public void commandAction(Command c,Displayable d) 



{


// Category and currency ids are reread on every call so that catid[k] and curid[k] line up with
// row k of sublist and currencylist, which are filled in the same order from the same reads.
String readcategory[][]=new expenserms().readcategory();

String catid[]=new String[readcategory.length];

for(int i=0;i<readcategory.length;i++)
{
catid[i]=readcategory[i][0];
}

String readcurrency[][]=new expenserms().readcurrency();

String curid[]=new String[readcurrency.length];

for(int i=0;i<readcurrency.length;i++)
{
curid[i]=readcurrency[i][0];
}



// New expense: editflag 0 makes save store a new record instead of overwriting one.
if(c==add)

{

editflag=0;
addlistf();

display.setCurrent(form);

}


else if(c==yes1)
{

// Closing the trial message rebuilds the main list, using the same steps as startApp.
String y="0";
mainlistf();

mainlist.deleteAll();

String read[][]=new expenserms().read();
	for(int i=0;i<read.length;i++)
	{
		//Converting the date value (millisecond to normal format)
		String date1=getDate1(read[i][1]);

		String space=read[i][5];
			//To set the space b/w category name
		for(int j=0;j<7-read[i][3].length();j++)
		{
			space=space+" ";
		}
		
		String expna=space+read[i][3];
		String data=date1+"-"+expna+" "+read[i][2];

		y=FPM2(y,FPM(new expenserms().convertionvalue1(read[i][5]),read[i][3]));
	
		mainlist.append(data,null);
	
		recid[i]=read[i][0];
	

	}

	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		mainlist.append(res,null);
	
	
	display.setCurrent(mainlist);  

}
else if(c==save)
{
	
	// save stores something only while numRec() reports fewer than 5 records; otherwise trial()
	// shows the limit message. The check also applies to edits.
	if (new expenserms().numRec() < 5)
	{
		
	
	// Stored field order is 0 date in milliseconds, 1 expense text, 2 amount, 3 category, 4
	// currency, 5 payment, 6 details. The edit handler reads read1's result in the same order.
	String dataread[]=new String[7];
	
	dataread[0]=Long.toString(datefield.getDate().getTime());
	dataread[1]=expen.getString();
	dataread[2]=amt.getString();
		int e=cc.getSelectedIndex();		
		String s=cc.getString(e);
		dataread[3]=s;
		
		int e1=cc1.getSelectedIndex();
		String s1=cc1.getString(e1);
		dataread[4]=s1;
		
		int e2=cc2.getSelectedIndex();
		String s2=cc2.getString(e2);
		dataread[5]=s2;

		dataread[6]=detail.getString();
	

	if(editflag==1)
	{
		// The mainlist selection still points at the row chosen for editing, because the list is
		// not rebuilt while the form is open.
		editid=Integer.parseInt(recid[mainlist.getSelectedIndex()]);
		new expenserms().store1(dataread,editid);
		editflag=0;

	}
	else
	{
	new expenserms().store(dataread);
	
	}
	// The main list is rebuilt so the saved expense and the new total appear.
	String y="0";
	
	mainlistf();

	mainlist.deleteAll();
	
	String read[][]=new expenserms().read();
	for(int i=0;i<read.length;i++)
	{
		
		String date1=getDate1(read[i][1]);

		String space=read[i][5];
		
		for(int j=0;j<7-read[i][3].length();j++)
		{
			space=space+" ";
		}
		
		String expna=space+read[i][3];
		String data=date1+"-"+expna+" "+read[i][2];

		y=FPM2(y,FPM(new expenserms().convertionvalue1(read[i][5]),read[i][3]));
	
		mainlist.append(data,null);
	
		recid[i]=read[i][0];
	

	}

	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		mainlist.append(res,null);
	
	display.setCurrent(mainlist);  
	}
	else
	{
		trial();
	}
}

else if(c==edit && mainlist.getSelectedIndex() < mainlist.size()-1)
{

	// The guard above excludes the total row. This flag makes save overwrite the record whose id
	// is looked up below.
	editflag=1;

int el=mainlist.getSelectedIndex();

String id=recid[el];


String readdet[]=new expenserms().read1(id);

addlistf();

// The date column is stored as millisecond text; trim strips surrounding spaces before parsing.
datefield.setDate(new java.util.Date(Long.parseLong((readdet[0].trim()))));

expen.setString(readdet[1]);

amt.setString(readdet[2]);

int j=0,m=0,n=0;



j=0;

// Finds the stored category among the choices by trimmed text. If it is missing, it is appended,
// so j (now equal to the old size) is a valid index for setSelectedIndex.
while(j<cc.size() && !cc.getString(j).trim().equals(readdet[3].trim()) )
{

	j++;
}
if(j==cc.size()) cc.append(readdet[3],null);
cc.setSelectedIndex(j,true);


// Same lookup for the currency, which is also appended when it is not found.
while(m<cc1.size() && !cc1.getString(m).trim().equals(readdet[4].trim()) )
{

	m++;
}
if(m==cc1.size()) cc1.append(readdet[4],null);
cc1.setSelectedIndex(m,true);


// The payment is matched only against the six fixed pay entries; nothing is appended here.
while(n<cc2.size() && !cc2.getString(n).trim().equals(readdet[5].trim()) )
{

	n++;
}

cc2.setSelectedIndex(n,true);


detail.setString(readdet[6]);


display.setCurrent(form);
}

else if(c==delete && mainlist.getSelectedIndex() < mainlist.size()-1)

{
// del() asks for confirmation; the record is removed only when the Yes command arrives.
del();

		
}

else if(c==yes)

{	

// An ArrayIndexOutOfBoundsException anywhere in this block is caught and ignored, which leaves the
// confirmation screen showing.
try
{
// This is the row the confirmation was raised for, since del() does not change the mainlist
// selection.
int index=mainlist.getSelectedIndex();
new expenserms().delete(recid[index]);

String y="0";
mainlistf();

mainlist.deleteAll();

String read[][]=new expenserms().read();
	for(int i=0;i<read.length;i++)
	{
		//Converting the date value (millisecond to normal format)
		String date1=getDate1(read[i][1]);

		String space=read[i][5];
			//To set the space b/w category name
		for(int j=0;j<7-read[i][3].length();j++)
		{
			space=space+" ";
		}
		
		String expna=space+read[i][3];
		String data=date1+"-"+expna+" "+read[i][2];

		y=FPM2(y,FPM(new expenserms().convertionvalue1(read[i][5]),read[i][3]));
	
		mainlist.append(data,null);
	
		recid[i]=read[i][0];
	

	}
	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		mainlist.append(res,null);
	
	
	display.setCurrent(mainlist);  

}
catch(ArrayIndexOutOfBoundsException e)
{}
}


else if(c==no)
{
// Declining the delete only rebuilds and shows the main list.
String y="0";
mainlistf();

mainlist.deleteAll();

String read[][]=new expenserms().read();
	for(int i=0;i<read.length;i++)
	{
		//Converting the date value (millisecond to normal format)
		String date1=getDate1(read[i][1]);

		String space=read[i][5];
			//To set the space b/w category name
		for(int j=0;j<7-read[i][3].length();j++)
		{
			space=space+" ";
		}
		
		String expna=space+read[i][3];
		String data=date1+"-"+expna+" "+read[i][2];

		y=FPM2(y,FPM(new expenserms().convertionvalue1(read[i][5]),read[i][3]));
	
		mainlist.append(data,null);
	
		recid[i]=read[i][0];
	

	}

	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		mainlist.append(res,null);
	
	
	display.setCurrent(mainlist); 
}
else if(c==exit)

{

// destroyApp does nothing here; notifyDestroyed tells the platform to end the MIDlet.
destroyApp(true);

notifyDestroyed();

}

else if(c==decimal)
{
	
	// Empty text becomes "0.0". A whole number shorter than 10 chars gets a trailing point, so
	// "25" becomes "25.". Text that already has a point, or is 10 chars long, is left as it is.
	String sp=amt.getString();
	if(sp.length()==0)
	{
		String a=sp;
		String b="0.0";
		 a=a+b;
		 sp=a;
	}
	else if(sp.indexOf('.')==-1 && sp.length()<10)
	{
		String a=sp;
		String b=".";
		a=a+b;
		sp=a;

	}
	// Position 3 is the amount field in addlistf's order. The new TextField replaces it there and
	// is kept in amt, so that save reads the new field.
	form.delete(3);

	amt=new TextField("Amount Spend",sp,10,TextField.DECIMAL);
	
	form.insert(3,amt);
		
}

else if(c==back)

{
String y="0";	
mainlistf();

mainlist.deleteAll();

String read[][]=new expenserms().read();
	for(int i=0;i<read.length;i++)
	{
		//Converting the date value (millisecond to normal format)
		String date1=getDate1(read[i][1]);

		String space=read[i][5];
			//To set the space b/w category name
		for(int j=0;j<7-read[i][3].length();j++)
		{
			space=space+" ";
		}
		
		String expna=space+read[i][3];
		String data=date1+"-"+expna+" "+read[i][2];
	
		y=FPM2(y,FPM(new expenserms().convertionvalue1(read[i][5]),read[i][3]));
	
		mainlist.append(data,null);
	
		recid[i]=read[i][0];
	

	}

	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		mainlist.append(res,null);
	
	
	display.setCurrent(mainlist);  
}


else if(c==viewcategory1)
{
	
// Lists category names (column 1) in sublist; view 1 then makes a selection open that category's
// expenses.
sublistf();


sublist.deleteAll();

String readcat[][]=new expenserms().readcategory();

for(int i=0;i<readcat.length;i++)
{

sublist.append(readcat[i][1],null);

}

display.setCurrent(sublist);




view=1;

}




else if(c==viewcategory)
{
// Same category listing as viewcategory1, reached from the main list's Add Category command.
view=1;


sublistf();


sublist.deleteAll();

String readcat[][]=new expenserms().readcategory();

for(int i=0;i<readcat.length;i++)
{

sublist.append(readcat[i][1],null);

}

display.setCurrent(sublist);

}



else if(c==addc)

{

// New category: editflag 0 makes save1 add a record instead of overwriting one.
editflag=0;
categoryf();

display.setCurrent(form1);
}

else if(c==back1)
{
// Leaving the category form resets view, so a selection on the main list opens a ViewCard again.
view=0;
String y="0";
mainlistf();

mainlist.deleteAll();

String read[][]=new expenserms().read();
	for(int i=0;i<read.length;i++)
	{
		//Converting the date value (millisecond to normal format)
		String date1=getDate1(read[i][1]);

		String space=read[i][5];
			//To set the space b/w category name
		for(int j=0;j<7-read[i][3].length();j++)
		{
			space=space+" ";
		}
		
		String expna=space+read[i][3];
		String data=date1+"-"+expna+" "+read[i][2];

		y=FPM2(y,FPM(new expenserms().convertionvalue1(read[i][5]),read[i][3]));
	
		mainlist.append(data,null);
	
		recid[i]=read[i][0];
	

	}

	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		mainlist.append(res,null);
	
	
	display.setCurrent(mainlist); 

}



else if(c==back2)
{
// Shows a fresh, empty category form.
categoryf();
display.setCurrent(form1);

}
else if(c==save1)
{

// A category record holds a single string, its name.
String dataread[]=new String[1];

dataread[0]=ctextfield.getString();

if(editflag==1)
	{
		
		// catid[k] is the id of row k in sublist, which holds only when sublist lists categories
		// in readcategory order.
		id=Integer.parseInt(catid[sublist.getSelectedIndex()]);
		new expenserms().storecategory1(dataread,id);
		editflag=0;
	}
	else
	{
	new expenserms().storecategory(dataread);
	}
// After saving, the category list is shown again with view 1.
view=1;

sublistf();

sublist.deleteAll();

String readcat[][]=new expenserms().readcategory();

for(int i=0;i<readcat.length;i++)
{
sublist.append(readcat[i][1],null);

}

display.setCurrent(sublist);
}

else if(c==editc)
{
	// readcategory1 returns the stored name at index 0. categoryf must run before setString,
	// because it creates a new, empty ctextfield.
	editflag=1;

String modify=catid[sublist.getSelectedIndex()];


String data[]=new expenserms().readcategory1(modify);


categoryf();
ctextfield.setString(data[0]);

display.setCurrent(form1);
}




else if(c==deletec)

{

// Deletes the category at the selected row, then lists the remaining ones.
int e=sublist.getSelectedIndex();

new expenserms().deletecategory(catid[e]);

sublistf();

sublist.deleteAll();

String readcat[][]=new expenserms().readcategory();

for(int i=0;i<readcat.length;i++)
{
sublist.append(readcat[i][1],null);

}



	


display.setCurrent(sublist);

}






else if(c==modify)
{

// Lists the categories again without changing view.
sublistf();


sublist.deleteAll();

String readcat[][]=new expenserms().readcategory();

for(int i=0;i<readcat.length;i++)
{

sublist.append(readcat[i][1],null);

}

 

display.setCurrent(sublist);

}

else if(c==viewc)
{
// Lists the categories and sets view to 1 so a selection opens that category's expenses.
view=1;

sublistf();


sublist.deleteAll();

String readcat[][]=new expenserms().readcategory();

for(int i=0;i<readcat.length;i++)
{

sublist.append(readcat[i][1],null);

}



 
display.setCurrent(sublist);

}
else if(c==select1)
{

	// Lists the expenses of the selected category, with a total row, in sublist; view 2 makes the
	// next selection open the chosen expense.
	view=2;

String y="0";

int cc=sublist.getSelectedIndex();

val=sublist.getString(cc);

// The rows are read at the same column positions as read(), so the same row text and total steps
// apply.
String readexpen[][]=new expenserms().expen(val);


sublistf();


sublist.deleteAll();


for(int i=0;i<readexpen.length;i++)
{
	String date1=getDate1(readexpen[i][1]);

	String space=readexpen[i][5];
			//To set the space b/w category name
	for(int j=0;j<7-readexpen[i][3].length();j++)
	{
		space=space+" ";
	}
		
	String expna=space+readexpen[i][3];
	String data=date1+"-"+expna+" "+readexpen[i][2];

y=FPM2(y,FPM(new expenserms().convertionvalue1(readexpen[i][5]),readexpen[i][3]));
	

	sublist.append(data,null);
	
	// recid now maps sublist rows, replacing the main-list mapping until the main list is rebuilt.
	recid[i]=readexpen[i][0];

}
	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		sublist.append(res,null);


display.setCurrent(sublist);

}

else if(c==viewdate)
{
// dateflag 0 sends the date form's Select to dateexpen.
dateflag=0;
datef();
	
display.setCurrent(form2);

}

else if(c==back3)
{

String y="0";	
mainlistf();

mainlist.deleteAll();

String read[][]=new expenserms().read();
	for(int i=0;i<read.length;i++)
	{
		//Converting the date value (millisecond to normal format)
		String date1=getDate1(read[i][1]);

		String space=read[i][5];
			//To set the space b/w category name
		for(int j=0;j<7-read[i][3].length();j++)
		{
			space=space+" ";
		}
		
		String expna=space+read[i][3];
		String data=date1+"-"+expna+" "+read[i][2];
	
		y=FPM2(y,FPM(new expenserms().convertionvalue1(read[i][5]),read[i][3]));
	
		mainlist.append(data,null);
	
		recid[i]=read[i][0];
	

	}
	String dotm=y;
	
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		mainlist.append(res,null);
	
	
	display.setCurrent(mainlist); 

}

else if(c==exit1)
{

	// Back from the category list: view is reset to 0 and the main list is rebuilt.
	view=0;

String y="0";
mainlistf();

mainlist.deleteAll();

String read[][]=new expenserms().read();
	for(int i=0;i<read.length;i++)
	{
		//Converting the date value (millisecond to normal format)
		String date1=getDate1(read[i][1]);

		String space=read[i][5];
			//To set the space b/w category name
		for(int j=0;j<7-read[i][3].length();j++)
		{
			space=space+" ";
		}
		
		String expna=space+read[i][3];
		String data=date1+"-"+expna+" "+read[i][2];

		y=FPM2(y,FPM(new expenserms().convertionvalue1(read[i][5]),read[i][3]));
	
		mainlist.append(data,null);
	
		recid[i]=read[i][0];
	

	}

	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		mainlist.append(res,null);
	
	
	display.setCurrent(mainlist);  

}

else if(c==back5)
{

String y="0";
mainlistf();

mainlist.deleteAll();

String read[][]=new expenserms().read();
	for(int i=0;i<read.length;i++)
	{
		//Converting the date value (millisecond to normal format)
		String date1=getDate1(read[i][1]);

		String space=read[i][5];
			//To set the space b/w category name
		for(int j=0;j<7-read[i][3].length();j++)
		{
			space=space+" ";
		}
		
		String expna=space+read[i][3];
		String data=date1+"-"+expna+" "+read[i][2];

		y=FPM2(y,FPM(new expenserms().convertionvalue1(read[i][5]),read[i][3]));
	
		mainlist.append(data,null);
	
		recid[i]=read[i][0];
	

	}

	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		mainlist.append(res,null);
	
	
	display.setCurrent(mainlist);  

}

else if(c==addcurrency)
{
	// Lists currency names (column 1) in currencylist; curid in commandAction follows the same row
	// order.
	currencylis();


	currencylist.deleteAll();
	



	readcurrency=new expenserms().readcurrency();

	for(int i=0;i<readcurrency.length;i++)
	{
		currencylist.append(readcurrency[i][1],null);

	}


	display.setCurrent(currencylist);
}

else if(c==add1)
{
// New currency: editflag 0 makes save2 add a record instead of overwriting one.
editflag=0;
currencyf();

display.setCurrent(form4);
}

else if(c==back4)
{
// Back from the currency form returns to the main list, which is rebuilt.
String y="0";
mainlistf();

mainlist.deleteAll();

String read[][]=new expenserms().read();
	for(int i=0;i<read.length;i++)
	{
		//Converting the date value (millisecond to normal format)
		String date1=getDate1(read[i][1]);

		String space=read[i][5];
			//To set the space b/w category name
		for(int j=0;j<7-read[i][3].length();j++)
		{
			space=space+" ";
		}
		
		String expna=space+read[i][3];
		String data=date1+"-"+expna+" "+read[i][2];

		y=FPM2(y,FPM(new expenserms().convertionvalue1(read[i][5]),read[i][3]));
	
		mainlist.append(data,null);
	
		recid[i]=read[i][0];
	

	}

	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		mainlist.append(res,null);
	
	
	display.setCurrent(mainlist); 
}

else if(c==save2)
{
// A currency record holds two strings, the name and the conversion value, both typed into
// TextField.ANY fields.
String dataread[]=new String[2];

dataread[0]=currency.getString();
dataread[1]=convertion.getString();

if(editflag==1)
	{
		
		// curid[k] is the id of row k of currencylist.
		id=Integer.parseInt(curid[currencylist.getSelectedIndex()]);

		new expenserms().storecurrency1(dataread,id);
		editflag=0;
	}
	else
	{
	new expenserms().storecurrency(dataread);
	}

currencylis();

currencylist.deleteAll();
	



readcurrency=new expenserms().readcurrency();

for(int i=0;i<readcurrency.length;i++)
{
	currencylist.append(readcurrency[i][1],null);

}


display.setCurrent(currencylist);
}
else if(c==deletecurrency)
{
	// Deletes the currency at the selected row, then lists the remaining ones.
	int e=currencylist.getSelectedIndex();

	new expenserms().deletecurrency(curid[e]);

	currencylis();

	currencylist.deleteAll();




	readcurrency=new expenserms().readcurrency();

	for(int i=0;i<readcurrency.length;i++)
	{
	currencylist.append(readcurrency[i][1],null);

	}

	display.setCurrent(currencylist);

}

else if(c==editcurrency)
{
	// readcurrency1 returns the name at 0 and the conversion value at 1. currencyf runs before the
	// fields are set, because it creates new, empty fields.
	editflag=1;

	String modify=curid[currencylist.getSelectedIndex()];


	String data[]=new expenserms().readcurrency1(modify);


	currencyf();
	
	currency.setString(data[0]);

	convertion.setString(data[1]);

	display.setCurrent(form4);




}

else if (c==select && datefield1.getDate()!=null)

{
	String s;
// The selected date is passed to the query as millisecond text, the same form that save stores in
// column 0.
s=Long.toString(datefield1.getDate().getTime());

if(dateflag==0)
{
String readexpen[][]=new expenserms().dateexpen(s);

String y="0";
	
mainlistf();



mainlist.deleteAll();



for(int i=0;i<readexpen.length;i++)
{
	String date1=getDate1(readexpen[i][1]);

	String space=readexpen[i][5];
			//To set the space b/w category name
	for(int j=0;j<7-readexpen[i][3].length();j++)
	{
		space=space+" ";
	}
		
	String expna=space+readexpen[i][3];
	String data=date1+"-"+expna+" "+readexpen[i][2];

	y=FPM2(y,FPM(new expenserms().convertionvalue1(readexpen[i][5]),readexpen[i][3]));
	

	mainlist.append(data,null);
	
	recid[i]=readexpen[i][0];

}

	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		mainlist.append(res,null);


display.setCurrent(mainlist);

}
else if(dateflag==1)

{

	// dateflag 1, set by viewmonth, queries dateexpen1 with the same millisecond text.
	String readexpen[][]=new expenserms().dateexpen1(s);

	mainlistf();

mainlist.deleteAll();
String y="0";
for(int i=0;i<readexpen.length;i++)
{
String	date1=getDate1(readexpen[i][1]);
			
		String space=readexpen[i][5];
			//To set the space b/w category name
		for(int j=0;j<7-readexpen[i][3].length();j++)
		{
			space=space+" ";
		}
		
		String expna=space+readexpen[i][3];
		String data=date1+"-"+expna+" "+readexpen[i][2];
	
		y=FPM2(y,FPM(new expenserms().convertionvalue1(readexpen[i][5]),readexpen[i][3]));
	
		mainlist.append(data,null);
	
		recid[i]=readexpen[i][0];


	}


	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		mainlist.append(res,null);

	display.setCurrent(mainlist);


}
}

else if(c==viewbt)
{

	// datendatef builds form3 with start and end date fields; View Data acts only once both have a
	// value.
	datendatef();
	
	display.setCurrent(form3);	
}


else if(c==exit2)
{
// Leaving the range form rebuilds the main list.
String y="0";
mainlistf();

mainlist.deleteAll();

String read[][]=new expenserms().read();
	for(int i=0;i<read.length;i++)
	{
		//Converting the date value (millisecond to normal format)
		String date1=getDate1(read[i][1]);

		String space=read[i][5];
			//To set the space b/w category name
		for(int j=0;j<7-read[i][3].length();j++)
		{
			space=space+" ";
		}
		
		String expna=space+read[i][3];
		String data=date1+"-"+expna+" "+read[i][2];

		y=FPM2(y,FPM(new expenserms().convertionvalue1(read[i][5]),read[i][3]));
	
		mainlist.append(data,null);
	
		recid[i]=read[i][0];
	

	}

	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		mainlist.append(res,null);
	
	
	display.setCurrent(mainlist); 
}

else if(c==viewmonth)
{

// dateflag 1 sends the same date form's Select to dateexpen1.
dateflag=1;


datef();
	
display.setCurrent(form2);


}

else if(c==viewdata1 && startdate.getDate()!=null && enddate.getDate()!=null)
{
String s,s1;

// The guard on this branch ensures neither getDate() is null; both bounds go to dates() as
// millisecond text.
s=Long.toString(startdate.getDate().getTime());
s1=Long.toString(enddate.getDate().getTime());

String readexpen[][]=new expenserms().dates(s,s1);

String y="0"; 
	
mainlistf();



mainlist.deleteAll();



for(int i=0;i<readexpen.length;i++)
{

	String date1=getDate1(readexpen[i][1]);

	String space=readexpen[i][5];
			//To set the space b/w category name
	for(int j=0;j<7-readexpen[i][3].length();j++)
	{
		space=space+" ";
	}
		
	String expna=space+readexpen[i][3];
	String data=date1+"-"+expna+" "+readexpen[i][2];

	y=FPM2(y,FPM(new expenserms().convertionvalue1(readexpen[i][5]),readexpen[i][3]));
	

	mainlist.append(data,null);
	
	recid[i]=readexpen[i][0];

}

	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		mainlist.append(res,null);


display.setCurrent(mainlist);

}

else if(c==viewall)
{
// Lists every expense again with the total, the same as the main-list rebuild in startApp.
String y="0";
String read[][]=new expenserms().read();

mainlistf();

mainlist.deleteAll();

for(int i=0;i<read.length;i++)
{
		//Converting the date value (millisecond to normal format)
		String date1=getDate1(read[i][1]);

		String space=read[i][5];
			//To set the space b/w category name
		for(int j=0;j<7-read[i][3].length();j++)
		{
			space=space+" ";
		}
		
		String expna=space+read[i][3];
		String data=date1+"-"+expna+" "+read[i][2];
	
		y=FPM2(y,FPM(new expenserms().convertionvalue1(read[i][5]),read[i][3]));
	
		mainlist.append(data,null);
	
		recid[i]=read[i][0];
	
}

	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		mainlist.append(res,null);

display.setCurrent(mainlist);

}


else if(c==List.SELECT_COMMAND)
{
	
// SELECT_COMMAND comes from whichever IMPLICIT list is showing; view decides how the selection is
// read.
if (view==0)
{

// The last row is the total and has no record behind it.
if(mainlist.getSelectedIndex() < mainlist.size()-1)
{

	String select=recid[mainlist.getSelectedIndex()];

	display.setCurrent(new ViewCard(this,select));
}
}

else if(view==1)
{

String y="0";	
	
// In view 1 the sublist rows are category names, so the selected text is the category to query.
int cc=sublist.getSelectedIndex();

val=sublist.getString(cc);



String readexpen[][]=new expenserms().expen(sublist.getString(cc));

sublistf();


sublist.deleteAll();
	

	
	
for(int i=0;i<readexpen.length;i++)
{

	String date1=getDate1(readexpen[i][1]);

	String space=readexpen[i][5];
			//To set the space b/w category name
	for(int j=0;j<7-readexpen[i][3].length();j++)
	{
		space=space+" ";
	}
		
	String expna=space+readexpen[i][3];
	String data=date1+"-"+expna+" "+readexpen[i][2];

	y=FPM2(y,FPM(new expenserms().convertionvalue1(readexpen[i][5]),readexpen[i][3]));
	

	sublist.append(data,null);
	
	recid[i]=readexpen[i][0];

}
  
	
	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		sublist.append(res,null);





display.setCurrent(sublist);

// Set after the rebuild so the next selection opens an expense rather than another category.
view=2;
}


else if(view==2)
{
// The last row is the total; selecting it does nothing.
if(sublist.getSelectedIndex() < sublist.size()-1)
{

	display.setCurrent(new ViewCard(this,recid[sublist.getSelectedIndex()],1,val));
}
}

}





}
/**
 * Creates a fresh expense form with category and currency choices read through expenserms, the six
 * payment choices, and new Save, Back and Decimal commands. For an edit, the caller fills the
 * fields after this call.
 */
public void addlistf()
{

display = Display.getDisplay(this);

form = new Form("Add Expense");


datefield=new DateField("Date", DateField.DATE);
datefield.getDate();
// cal starts at the epoch instant and takes only today's day, month and year. Every new expense
// preset to today therefore has the same time-of-day part and the same millisecond value.
Calendar cal=Calendar.getInstance();
Calendar today=Calendar.getInstance();
cal.setTime(new Date(0L));
cal.set(Calendar.DAY_OF_MONTH,today.get(Calendar.DAY_OF_MONTH));
cal.set(Calendar.MONTH,today.get(Calendar.MONTH));
cal.set(Calendar.YEAR,today.get(Calendar.YEAR));
datefield.setDate(cal.getTime());


expen = new TextField("Expense","",30,TextField.ANY);

//category

cc = new ChoiceGroup("Category",Choice.POPUP);

// Category names come from column 1; the expense stores the chosen text, not an id.
String readcat[][]=new expenserms().readcategory();

for(int i=0;i<readcat.length;i++)
{
	cc.append(readcat[i][1],null);

	

	}



//currency



amt = new TextField("Amount Spend","",10,TextField.DECIMAL);

cc1 = new ChoiceGroup("Currency ",Choice.POPUP);

String readcur[][]=new expenserms().readcurrency();

for(int i=0;i<readcur.length;i++)
{
	cc1.append(readcur[i][1],null);

	

	}

// The payment choices are appended in pay order, index 0 to 5.
cc2 = new ChoiceGroup("Payment Models",Choice.POPUP);

cc2.append(pay[0],null);
cc2.append(pay[1],null);
cc2.append(pay[2],null);
cc2.append(pay[3],null);
cc2.append(pay[4],null);
cc2.append(pay[5],null);


detail = new TextField("Details", "", 200, TextField.ANY);

// All three commands have type EXIT with different priorities; commandAction tells them apart only
// by reference.
save= new Command("Save",Command.EXIT,2);

back = new Command("Back",Command.EXIT,1);

decimal = new Command("Decimal (.)",Command.EXIT,3);

form.append(datefield);
form.append(expen);
form.append(cc);
form.append(amt);
form.append(cc1);
form.append(cc2);
form.append(detail);

form.addCommand(back);
form.addCommand(save);
form.addCommand(decimal);




form.setCommandListener(this);


}


/**
 * Replaces mainlist with an empty IMPLICIT list and creates new commands for it; callers fill it
 * afterwards. It also makes the list current, which callers do again once it is filled.
 */
public void mainlistf()
{

 display = Display.getDisplay(this);

 mainlist = new List("kExpense",Choice.IMPLICIT);




add = new Command("Add Expense",Command.SCREEN, 1);

viewcategory = new Command("Add Category",Command.SCREEN, 9);

addcurrency = new Command("Add Currency",Command.SCREEN,10);

edit = new  Command("Edit Expense",Command.SCREEN, 2);
delete = new  Command("Delete Expense",Command.SCREEN, 3);
viewexpense = new Command("View Expense",Command.SCREEN, 6);

viewcategory1 = new Command("View By Category",Command.SCREEN, 4);
viewdate = new Command("View By Date",Command.SCREEN, 5);
viewmonth = new Command("View By Month",Command.SCREEN, 6);
viewbt = new Command("View B/W Date",Command.SCREEN, 7);

convertionval=new Command("Convertion Value",Command.SCREEN,11);

viewall = new Command("View All",Command.SCREEN, 8);





help = new Command("Help",Command.SCREEN, 13);
exit = new Command("Exit",Command.EXIT, 14);
 
mainlist.addCommand(add);
mainlist.addCommand(edit);
mainlist.addCommand(delete);
mainlist.addCommand(viewcategory);
mainlist.addCommand(viewdate);
mainlist.addCommand(viewmonth);
mainlist.addCommand(viewbt);
mainlist.addCommand(viewall);
mainlist.addCommand(viewcategory1);
mainlist.addCommand(addcurrency);
mainlist.addCommand(exit);

mainlist.setCommandListener(this);
display.setCurrent(mainlist);


}

/**
 * Builds the category form with an empty name field plus Back and Save. Callers that edit set the
 * name only after this call.
 */
public void categoryf()
{

display = Display.getDisplay(this);

form1= new Form("Category");

ctextfield = new TextField("Category:","",30,TextField.ANY);

back1= new Command("Back",Command.EXIT,1);

modify = new Command("Next",Command.SCREEN, 2);

save1 = new Command("Save",Command.SCREEN,3);

form1.addCommand(back1);

form1.append(ctextfield);

form1.addCommand(save1);

form1.setCommandListener(this);


}


/**
 * Replaces sublist and its commands. It serves both the category list and the per-category expense
 * list, so both show the same commands.
 */
public void sublistf()
{

display= Display.getDisplay(this);

sublist = new List("Category List",Choice.IMPLICIT);

select1 = new Command("View Expense",Command.SCREEN, 1);


addc= new Command("New Category",Command.SCREEN, 2);

viewc= new Command("View  Category",Command.SCREEN, 3);

editc= new Command("Edit Category",Command.SCREEN, 4);

deletec= new Command("Delete Category",Command.SCREEN, 5);
exit1= new Command("Back",Command.EXIT,6);




sublist.addCommand(select1);

sublist.addCommand(addc);

sublist.addCommand(viewc);

sublist.addCommand(editc);

sublist.addCommand(deletec);

sublist.addCommand(exit1);





sublist.setCommandListener(this);

display.setCurrent(sublist);

}

/**
 * Builds the currency form with empty name and conversion fields plus Back and Save; editing fills
 * them only after this call.
 */
public void currencyf()
{

	display = Display.getDisplay(this);

form4= new Form("Currency");

currency = new TextField("Currency:","",30,TextField.ANY);

convertion = new TextField("Convetion Value:","",30,TextField.ANY);

back4= new Command("Back",Command.EXIT,1);

save2 = new Command("Save",Command.SCREEN,2);

form4.addCommand(back4);




form4.append(currency);
form4.append(convertion);

form4.addCommand(save2);

form4.setCommandListener(this);

}

/**
 * Replaces currencylist with an empty list and its New, Edit, Delete and Back commands; callers
 * append the currency names.
 */
public void currencylis()
{

display= Display.getDisplay(this);

currencylist = new List("Currency List",Choice.IMPLICIT);

add1 = new Command("New Currency",Command.SCREEN, 1);


editcurrency= new Command("Edit Currency",Command.SCREEN, 2);

deletecurrency= new Command("Delete Currency",Command.SCREEN, 3);

back5= new Command("Back",Command.EXIT,4);




currencylist.addCommand(add1);

currencylist.addCommand(editcurrency);

currencylist.addCommand(deletecurrency);

currencylist.addCommand(back5);





currencylist.setCommandListener(this);

display.setCurrent(currencylist);

}



/**
 * Builds form2 with a date field that has no value at first, which is why Select checks getDate()
 * for null.
 */
public void datef()
{

display = Display.getDisplay(this);

form2= new Form("View by Date");

datefield1=new DateField("Date", DateField.DATE);
datefield1.getDate();

back3= new Command("Back",Command.EXIT,1);

select = new Command("Select",Command.EXIT,2);

form2.addCommand(back3);
form2.addCommand(select);

form2.append(datefield1);

form2.setCommandListener(this);

}


/**
 * Builds form3 with empty start and end date fields; View Data requires both to be set.
 */
public void datendatef()
{
display = Display.getDisplay(this);

form3 = new Form("View B/W Start Date And End Date");


startdate=new DateField("Start Date:", DateField.DATE);
startdate.getDate();


enddate=new DateField("End Date:", DateField.DATE);
enddate.getDate();

exit2= new Command("Exit",Command.EXIT,1);
viewdata1= new Command("View Data",Command.EXIT,2);

form3.append(startdate);
form3.append(enddate);

form3.addCommand(exit2);

form3.addCommand(viewdata1);

form3.setCommandListener(this);

}


/**
 * Formats a millisecond string as MM/DD in the default time zone, padding month and day to two
 * digits; e.g. a time that falls on 7 March gives "03/07". A non-numeric string makes
 * Long.parseLong throw NumberFormatException.
 */
public String getDate1(String date)

{
		Calendar calendar= Calendar.getInstance();

		java.util.Date datee=new java.util.Date(Long.parseLong(date));

		calendar.setTime(datee);
		

		int day=calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH counts from 0, hence the +1.
		int mon=calendar.get(Calendar.MONTH)+1;
		int year=calendar.get(Calendar.YEAR);
		String date1=null;

		if((mon >=1) && (mon<10))
	
		{
		
		date1="0"+mon+"/";
		
		}
		
		else
		{
		
		date1=""+mon+"/";
		
		}


		if((day>=1) && (day<10))
		{
		
			date1= date1+"0"+day;



		}

		else

		{
		
		date1= date1+day;

		}
		return date1;


}

/**
 * Shows a Yes/No confirmation quoting the selected row's text; the yes and no handlers then act on
 * the current mainlist selection.
 */
public void del()
{

int e=mainlist.getSelectedIndex();

String nameexpen=mainlist.getString(e);

Form form=new Form("Delete Todo");

yes = new Command("Yes",Command.OK, 1);
no = new Command("No",Command.CANCEL, 1);
	
try
{
// Any failure while loading images is caught and ignored, and img keeps its earlier entries.
for(int i=0;i<img.length;i++)
{
	img[i]=Image.createImage(images[i]);
}
}
catch(Exception e1)
{}

form.append(img[0]);

form.append("Do You Want to delete "+ nameexpen +"?");

form.addCommand(yes);
form.addCommand(no);

form.setCommandListener(this);
display.setCurrent(form);

}


/**
 * Shown when save finds 5 or more records; its Close command (yes1) rebuilds the main list.
 */
public void trial()
{
Form form=new Form("Trial");

yes1= new Command("Close",Command.OK, 1);
try
{
for(int i=0;i<img.length;i++)
{
	img[i]=Image.createImage(images[i]);
}
}
catch(Exception e1)
{}

form.append(img[0]);

form.append("This is a trial version. You cannot add more than 5 expense");

form.addCommand(yes1);

form.setCommandListener(this);
display.setCurrent(form);

}

/**
 * Does what the select1 handler does, but for the given category name s and without setting val or
 * view.
 */
public void sublistshow(String s)

{
	String y="0";	
	
	
	
	String readexpen[][]=new expenserms().expen(s);



	sublistf();


	sublist.deleteAll();
	

	
	
	for(int i=0;i<readexpen.length;i++)
	{
		String d=getDate1(readexpen[i][1]);

			String space=readexpen[i][5];
			//To set the space b/w category name
			for(int j=0;j<7-readexpen[i][3].length();j++)
			{
				space=space+" ";
			}
		
			String expna=space+readexpen[i][3];
			String data=d+"-"+expna+" "+readexpen[i][2];
	
			y=FPM2(y,FPM(new expenserms().convertionvalue1(readexpen[i][5]),readexpen[i][3]));
	

			sublist.append(data,null);
	
			recid[i]=readexpen[i][0];

	}
	
	
	String dotm=y;
	int p = dotm.indexOf('.');
	String res="";
	String str=y;
	if(p!=(-1))
	 {		 
	 int length=str.length();
	 if (length-3 >= p )
	  {res=str.substring(0,(p+3));}
	 else
	  {
	   res=y;
	  }
	}
	
	if(p!=(-1))
	 {res= "Total  USD  " +res;}
	else
	 {res= "Total  USD  " +y; }

		sublist.append(res,null);
	display.setCurrent(sublist);  


}
/**
 * Multiplies two non-negative decimal strings exactly. Each one becomes a long of its digits
 * without the point, the longs are multiplied, and the point is put back before as many digits as
 * both fractions had together.
 */
public String FPM(String convertionrate,String sum)
{
        String presult="";
        long ccount=0;
        int cclen=0;
        long cccount=0;
        int cclen2=0;
        int pcount=0;
        long scount=0;
        int slen=0;
        long sccount=0;
        int slen2=0;
        int spcount=0;
        // For the rate, ccount is the whole part, cccount the fraction digits as a number, cclen2
        // the count of fraction digits, and pcount the leading zeros the numeric fraction lost;
        // "1.05" gives 1, 5, 2 and 1.
        int pindex=convertionrate.indexOf('.');
        if(pindex==-1)
        {
         ccount=Long.parseLong(convertionrate.length()==0?"0":convertionrate);
        }
        else if(pindex==0)
        {
          cclen2=convertionrate.substring(pindex+1).length();
          cccount=Long.parseLong("0"+convertionrate.substring(pindex+1));
          cclen=Long.toString(cccount).length();
          if(cclen2>cclen)
          {
                pcount=cclen2-cclen;
          }
        }
        else
        {
                ccount=Long.parseLong(convertionrate.substring(0,pindex));
                String x=convertionrate.substring(pindex+1);
                cclen2=x.length();
                cccount=Long.parseLong("0"+convertionrate.substring(pindex+1));
                cclen=Long.toString(cccount).length();
                if(cclen2>cclen)
                {
                        pcount=cclen2-cclen;
                }
        }
       // The scaled integer is the whole part, then pcount zeros, then the fraction, so "1.05"
       // becomes 105. With a whole part of 0 only the fraction is used, so "0.05" gives 5, the
       // same value at scale 100.
       long n1;
       if(cclen2==0)
       {
        n1=ccount;
        cclen2=0;
       }
       else
       {
          String cv="";
         if(ccount!=0)
          
         { 
          String ccf = Long.toString(ccount);
          cv=cv+ccf;
          for(int i=0;i<pcount;i++)
          {
           cv=cv+"0";
          }
          cv=cv+Long.toString(cccount);
         }
         else
          cv=Long.toString(cccount);
         n1=Long.parseLong(cv);
       }    
       // The amount is split the same way: "20.5" gives scount 20, slen2 1 and n2 205.
       int pindex2=sum.indexOf('.');
       if(pindex2==-1)
        {
         scount=Long.parseLong(sum.length()==0?"0":sum);
        }
       else if(pindex2==0)
        {
          slen2=sum.substring(pindex2+1).length();
          sccount=Long.parseLong(sum.substring(pindex2+1));
          slen=Long.toString(sccount).length();
          if(slen2>=slen)
          {
                spcount=slen2-slen;
          }
        }
       else
        {
         scount=Long.parseLong(sum.substring(0,pindex2));
         String y=sum.substring(pindex2+1);
         slen2=y.length();
         sccount=Long.parseLong("0"+sum.substring(pindex2+1));
         slen=Long.toString(sccount).length();
         if(slen2>=slen)
         {
              spcount=slen2-slen;
         }
        }
       long n2;
       if(slen2==0)
        {
         n2=scount;
         slen2=0;
        }
       else
        {
        String s1="";
        if(scount!=0)
        {
         String scf = Long.toString(scount);
         s1=s1+scf;
         for(int i=0;i<spcount;i++)
         {
          s1=s1+"0";
         }
         s1=s1+Long.toString(sccount);
        }
       else
        s1=Long.toString(sccount);

         n2=Long.parseLong(s1);
        } 
       // Worked case: 105 x 205 = 21525 with 2+1 fraction digits, giving "21.525". Operands whose
       // product exceeds the long range wrap around without an error.
       long product = n1*n2;
       String prof= String.valueOf(product);
       // A product with no more digits than fraction places is padded on the left so one digit
       // comes before the point: 0.5 x 0.5 gives 25 at 2 places, padded to "025" and returned as
       // "0.25".
       if(prof.length()<=slen2+cclen2)
        {
         long lpad=slen2+cclen2-prof.length();
         for(int i=0;i<lpad;i++)
         {
          prof="0"+prof;
         }
         prof="0"+prof;
        }
       int prlen=prof.length();
       int cadd=prlen-(slen2+cclen2);
       // When neither input has fraction digits, the product is returned as a whole number; "3"
       // times "4" gives "12".
       if((prof.substring(cadd)).length()==0)
        {
          presult=prof.substring(0,cadd);
        }
       else
       { 
        presult=prof.substring(0,cadd)+"."+prof.substring(cadd);
       }
       return presult;
}

/**
 * Divides convertionrate by sum with long division on decimal strings and returns at most 20
 * characters. Both are first scaled to longs, then brought to the same number of fraction digits.
 */
public String FPM1(String convertionrate,String sum)
{
        String profit="";
        long ccount=0;
        int cclen=0;
        long cccount=0;
        int cclen2=0;
        int pcount=0;
        long scount=0;
        int slen=0;
        long sccount=0;
        int slen2=0;
        int spcount=0;
        int pindex=convertionrate.indexOf('.');
        if(pindex==-1)
        {
         ccount=Long.parseLong(convertionrate);
        }
        else if(pindex==0)
        {
          cccount=Long.parseLong(convertionrate.substring(pindex+1));
          cclen=Long.toString(cccount).length();
          if(cclen2>cclen)
          {
                pcount=cclen2-cclen;
          }
        }
        else
        {
                ccount=Long.parseLong(convertionrate.substring(0,pindex));
                String x=convertionrate.substring(pindex+1);
                cclen2=x.length();
                cccount=Long.parseLong(convertionrate.substring(pindex+1));
                cclen=Long.toString(cccount).length();
                if(cclen2>cclen)
                {
                        pcount=cclen2-cclen;
                }
        }
       long n1;
       if(cclen2==0)
       {
        n1=ccount;
        cclen2=0;
       }
       else
       {
          String cv="";
         if(ccount!=0)
          
         { 
          String ccf = Long.toString(ccount);
          cv=cv+ccf;
          for(int i=0;i<pcount;i++)
          {
           cv=cv+"0";
          }
          cv=cv+Long.toString(cccount);
         }
         else
          cv=Long.toString(cccount);
         n1=Long.parseLong(cv);
       }    
       int pindex2=sum.indexOf('.');
       if(pindex2==-1)
        {
         scount=Long.parseLong(sum);
        }
       else if(pindex2==0)
        {
          sccount=Long.parseLong(sum.substring(pindex2+1));
          slen=Long.toString(sccount).length();
          if(slen2>=slen)
          {
                spcount=slen2-slen;
          }
        }
       else
        {
         scount=Long.parseLong(sum.substring(0,pindex2));
         String y=sum.substring(pindex2+1);
         slen2=y.length();
         sccount=Long.parseLong(sum.substring(pindex2+1));
         slen=Long.toString(sccount).length();
         if(slen2>=slen)
         {
              spcount=slen2-slen;
         }
        }
       long n2;
       if(slen2==0)
        {
         n2=scount;
         slen2=0;
        }
       else
        {
        String s1="";
        if(scount!=0)
        {
         String scf = Long.toString(scount);
         s1=s1+scf;
         for(int i=0;i<spcount;i++)
         {
          s1=s1+"0";
         }
         s1=s1+Long.toString(sccount);
        }
       else
        s1=Long.toString(sccount);

         n2=Long.parseLong(s1);
      } 
       
	   // bring both operands to the same number of decimal places
	   if(cclen2<slen2)
       {
          for(int i=0;i<slen2-cclen2;i++)
          {
                n1=n1*10;
          }
       }
       else if(cclen2>slen2)
       {
          for(int i=0;i<cclen2-slen2;i++)
          {
                n2=n2*10;
          }
       }
       long dividend=n1;
       long divisor=n2;
       long quotient=0;
	   boolean flag=false;
        // A divisor larger than the dividend means a result below 1, so the text starts with "0."
        // and flag records that the point has been written.
        if(divisor>dividend)
        {
                profit=profit+"0.";
				flag=true;
        }
      
       // long division, at most 12 digit groups
       for(int i=0;i<=11 && dividend!=0;i++)
       {
         // Each pass multiplies the remainder by 10 until it can be divided. The first shift
         // writes the point if it is not yet written, and each further shift writes a 0. For 1 /
         // 4: "0.", then 10/4 gives 2 remainder 2, then 20/4 gives 5, so the result is "0.25".
         int m=0;
           while(dividend<divisor)
           {
				m++;
                dividend=dividend*10;
				if(flag==false)
				{
					profit=profit+".";
					flag=true;
				}
               if(m>1)
			   {
                profit=profit+"0";
			   }
           }
          quotient=dividend/divisor;
          // Repeated subtraction leaves dividend holding the remainder of dividend / divisor.
          for(int k=1;k<=quotient;k++)
          {
                dividend=dividend-divisor;
          }
          // quotient can exceed 9 on the first pass; 100 / 4 writes "25" at once and leaves
          // remainder 0.
          profit=profit+String.valueOf(quotient);
     }
    // Excess digits are cut off without rounding.
    if(profit.length()>20)
    {
      profit=profit.substring(0,20);
    }
    return profit;
}
/**
 * Adds two non-negative decimal strings exactly with longs, printing r1, r2 and intermediate
 * values to standard output. Both are scaled to longs, the one with fewer fraction digits is
 * multiplied by 10 until both match, and the point is placed slen1 digits from the right.
 */
public String FPM2(String r1,String r2)
{
	System.out.println(r1+"and"+r2);

    String profit="";
    long ccount=0;
    int cclen=0;
    long cccount=0;
    int cclen2=0;
    int pcount=0;
    long scount=0;
    int slen=0;
    long sccount=0;
    int slen2=0;
    int spcount=0;
    // r1 is split like FPM's operands: "21.525" gives ccount 21, cclen2 3, cccount 525 and n1
    // 21525.
    int pindex=r1.indexOf('.');
	if(pindex==-1)
    {
      ccount=Long.parseLong(r1);
    }
	else if(pindex==0)
    {
		cccount=Long.parseLong(r1.substring(pindex+1));
		cclen=Long.toString(cccount).length();
		if(cclen2>cclen)
        {
          pcount=cclen2-cclen;
        }
    }
	else
	{
	ccount=Long.parseLong(r1.substring(0,pindex));
	String x=r1.substring(pindex+1);
	cclen2=x.length();
	cccount=Long.parseLong(r1.substring(pindex+1));
	cclen=Long.toString(cccount).length();
    if(cclen2>cclen)
    {
       pcount=cclen2-cclen;
    }
    }
	long n1;
	if(cclen2==0)
    {
     n1=ccount;
     cclen2=0;
    }
    else
    {
      String cv="";
	  if(ccount!=0)
	  {
        String ccf = Long.toString(ccount);
        cv=cv+ccf;
	    for(int i=0;i<pcount;i++)
	    {
			cv=cv+"0";
        }
        cv=cv+Long.toString(cccount);
	  }
	  else
		 cv=Long.toString(cccount);
	  n1=Long.parseLong(cv);
    } 
    
	int pindex2=r2.indexOf('.');
    if(pindex2==-1)
	{
	 scount=Long.parseLong(r2);
    }
	else if(pindex2==0)
    {
		sccount=Long.parseLong(r2.substring(pindex2+1));
		slen=Long.toString(sccount).length();
		if(slen2>=slen)
		{
			spcount=slen2-slen;
		}
    }
	else
	{
	scount=Long.parseLong(r2.substring(0,pindex2));
	String y=r2.substring(pindex2+1);
	slen2=y.length();
	sccount=Long.parseLong(r2.substring(pindex2+1));
	slen=Long.toString(sccount).length();
	if(slen2>=slen)
	{
		spcount=slen2-slen;
	}
	}
	int slen1=0;
	long n2;
    if(slen2==0)
	{
		n2=scount;
		slen2=0;
    }
	else
    {
		String s1="";
		if(scount!=0)
		{
			String scf = Long.toString(scount);
			s1=s1+scf;
			for(int i=0;i<spcount;i++)
			{
				s1=s1+"0";
			}
			s1=s1+Long.toString(sccount);
       }
	else
		s1=Long.toString(sccount);
    n2=Long.parseLong(s1);
    }
	// Example: "21.525" plus "10.5" gives n1 21525 at 3 places and n2 105 at 1 place, which
	// becomes 10500; the sum 32025 yields "32.025". Starting from "0", n1 is 0 and the result
	// equals r2.
	if(slen2<cclen2)
	{
		for(int i=0;i<(cclen2-slen2);i++)
		{
			n2=n2*10;
		}
		slen1=cclen2;
	}
	else if(slen2>cclen2)
	{
		for(int i=0;i<(slen2-cclen2);i++)
		{
			n1=n1*10;
		}
		slen1=slen2;
	}
	else
	{
		slen1=slen2;
	}
	System.out.println(n1+"s");
	System.out.println(n2+"s1");
	System.out.println(""+(slen1)+"s2");
	// Like FPM's product, a sum beyond the long range wraps around without an error.
	long sum = n1+n2; 
	
	String res= String.valueOf(sum);
	
	System.out.println(res);
	
	// pad with leading zeros so there is at least one digit before the decimal point
	if(res.length()<=(slen1))
	{
		int lpad=slen1-res.length();
		for(int i=0;i<lpad;i++)
		{
			res="0"+res;
		}
		res="0"+res;
	}
	int prlen=res.length();
	
	int cadd=prlen-(slen1);
	// When both operands are whole numbers, slen1 is 0 and the result has no point.
	if((res.substring(cadd)).length()==0)
    {
        profit=res.substring(0,cadd);
    }
    else
    {
      profit=res.substring(0,cadd)+"."+res.substring(cadd);
    }
	return profit;
}
}
