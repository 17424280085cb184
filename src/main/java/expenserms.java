/*
 * Keeps expenses, categories and currencies in three MIDP record stores and offers add, read,
 * update, delete, counting and filtered reads over them. A record is a run of strings written with
 * DataOutputStream.writeUTF: seven for an expense, one for a category, and a code plus a value for
 * a currency. Scans return rows whose first column is the record id as a string, followed by the
 * stored strings in write order. Most operations open their store, do the work and close it again,
 * and the store and enumeration fields are overwritten by every call. Filtered reads first call a
 * counting method with the same test to size the result array, then rescan the store to fill it.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;
import java.util.Date;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class expenserms {

   private expense parent;
     /**
      * Handle to the expense store. It is reassigned by openDataBase and by the counting methods
      * that open the store themselves, and closeDataBase closes whatever handle it holds at that
      * moment.
      */
     private RecordStore recordstore;
     /**
      * Enumeration over the expense store. Each scan replaces it with a new enumeration over all
      * records, so it holds nothing between calls.
      */
     private RecordEnumeration recordenumeration;
    /**
     * Record store name that every open of the expense store passes to openRecordStore.
     */
    private String expenseBase = "kexpense";
    
   /**
    * Category store handle, enumeration and name. They follow the same open, scan and close
    * pattern as the expense fields, through openDataBase1 and closeDataBase1.
    */
   private RecordStore categoryStore;
   private RecordEnumeration categoryEnumeration;
   private String categoryBase = "kcategory";

   /**
    * Currency store handle, enumeration and name. They are used through openDataBase2 and
    * closeDataBase2.
    */
   private RecordStore currencyStore;
   private RecordEnumeration currencyEnumeration;
   private String currencyBase = "kcurrency";
   
   int editid = 0;
	
    /**
     * Opens the expense store without creating it, and falls back to creating it only when the
     * field is still null. This open-or-create step comes before every expense read or write, so
     * store and the reads work even on a device where the store does not exist yet.
     */
    public void openDataBase() {
        try {
            // With false, openRecordStore throws RecordStoreNotFoundException when the store is
            // absent. The exception is dropped, and the null check below decides whether to create
            // the store.
            recordstore = RecordStore.openRecordStore(expenseBase, false);            
        }
        catch(Exception exception1) { }
        if(recordstore == null)
            try {
                recordstore = RecordStore.openRecordStore(expenseBase, true);                
            }
            catch(Exception something) { }
    }
	
       
   /**
    * Same open-or-create as openDataBase, but for the category store. When the store has to be
    * created, it is also filled with a fixed list of names, one record per name.
    */
   public void openDataBase1() {
      try {
         categoryStore = RecordStore.openRecordStore(categoryBase, false);
        
      } catch (Exception exception1) { }
		
      if (categoryStore == null) {
         try {                  
            categoryStore = RecordStore.openRecordStore(categoryBase,  true);            
                        
                         // Default names, added in array order. On a freshly created store MIDP
                         // numbers records from 1, so the first name gets id 1, the second id 2,
                         // and so on.
                         String[] categories={"Restaurant","Entertainment","Event",
                         						  "Investment","Loan",		                                     				
                         							"Health","Flim","Food","Passport","Security","Insurance", 
                         							"Fine","Library","Locks","Bank","Calling Card",
                         							"Credit Cards","Internet Banking","Website","Post",
                         							"Drama","Internet Service Provider", "Software", "Travel", "Vehicle",
                         							"Show", "Ticket"  
                         							
                         						};
                      for(int i = 0 ; i < categories.length ; i++) {
	               byte b[] = new byte[125];
                  	ByteArrayOutputStream bas = new ByteArrayOutputStream();	               
                  	DataOutputStream dos = new DataOutputStream(bas);
	               dos.writeUTF(categories[i]);	               
	               dos.flush();	      
                           	         
	               // The stored record is exactly the writeUTF encoding: a two-byte length
	               // followed by the modified UTF-8 bytes. For example, "Loan" becomes 2 + 4 = 6
	               // bytes.
	               b = bas.toByteArray();
    	           categoryStore.addRecord(b, 0, b.length);//writes the categoryStore to persistent storage
    	           	
	               bas.reset();
	               bas.close();
    	           dos.close();
                          }
         } catch (Exception  e) { }
      }
   }


   /**
    * Open-or-create for the currency store. A newly created store gets one record per index of the
    * two arrays below, each record holding the code string and then its value string.
    */
   public void openDataBase2() {
	   // The two arrays are paired by index and must stay the same length. The loop runs over the
	   // first array's length, so a shorter second array would make the write throw partway
	   // through, and the rest of the defaults would be skipped.
	   String[] categories={"USD","EUR","CAD","JPY","CHF","GDP"};
	   String[] categories1={"1","1.2139","0.8621","0.008737","0.7837","1.7742"};
      try {
         currencyStore = RecordStore.openRecordStore(currencyBase,  false);
        
      } catch (Exception exception1) {}
		
      if (currencyStore == null) {
         try {                  
            currencyStore = RecordStore.openRecordStore(currencyBase, true);                        
            for(int i = 0 ; i < categories.length ; i++) {
	               byte b[] = new byte[125];
                  	ByteArrayOutputStream bas = new ByteArrayOutputStream();	               
                  	DataOutputStream dos = new DataOutputStream(bas);
	               dos.writeUTF(categories[i]);
	               // Writing the code first and the value second fixes the field order that
	               // readcurrency, readcurrency1, cvalue and convertionvalue1 read back.
	               dos.writeUTF(categories1[i]);	               	               
	               dos.flush();	                	         
	               b = bas.toByteArray();    	           
	               currencyStore.addRecord(b, 0, b.length);
	             
	               bas.reset();
	               bas.close();
    	           dos.close();	               
			}		
         } catch (Exception  e) { }
      }
   }   
    /**
     * Returns false when the close throws, including when the field is still null, because the
     * resulting NullPointerException is caught too.
     */
    public boolean closeDataBase() {
        try {
        	recordstore.closeRecordStore(); 
        	 
            return true;
        } catch (Exception close) { }
		return false;
    }
      /**
       * Category counterpart of closeDataBase; closeDataBase2 below does the same for the currency
       * store.
       */
      public boolean closeDataBase1() {
        try {
        	categoryStore.closeRecordStore();
            return  true;
        } catch (Exception close) { }
		return false;
      }
      
      public boolean closeDataBase2() {
        try {
           currencyStore.closeRecordStore();
            return  true;
        } catch (Exception close) { }
		return false;
   }
    

    /**
     * Counts expense records without creating the store, so an absent store or any error gives 0.
     * The read method uses this count as the number of rows to allocate.
     */
    public int numRec()	{
        try	{
            int numRecord = 0;
            recordstore = RecordStore.openRecordStore(expenseBase, false );    	    
            numRecord  = recordstore.getNumRecords();    
            
        	recordstore.closeRecordStore(); 
            return numRecord ;
        } catch (Exception numRec)	{	}
        return 0;
    }
    	/**
    	 * Counts category records and returns 0 if the store is absent or the open fails. It sizes
    	 * the array built by readcategory.
    	 */
    	public int numRec1() {
        try {
           int numRecord = 0;
            categoryStore  = 
               RecordStore.openRecordStore(categoryBase, false );
    	    numRecord  = categoryStore.getNumRecords();    
            
        	categoryStore.closeRecordStore(); 
            return  numRecord ;
        } catch (Exception e) { }
        return 0;
        	
		}
	
	     /**
	      * Counts currency records the same way and sizes the array built by readcurrency.
	      */
	     public int numRec2() {
        try {
           int numRecord = 0;
            currencyStore  = 
               RecordStore.openRecordStore(currencyBase, false );
    	    numRecord  = currencyStore.getNumRecords();                
        	currencyStore.closeRecordStore(); 
            return  numRecord ;
        } catch (Exception e) { }
        return 0;
        	
		}
    
    // counts expenses whose date field equals the given value
    public int numrec1(String cate)	{
        try	{
            int numRecord = 0;	        
            recordstore = RecordStore.openRecordStore(expenseBase, false );
            // Row layout for every expense scan: index 0 is the record id and indexes 1 to 7 are
            // the seven stored strings in write order.
            String fields[] = new String[8]; //number of fields	     
	        openDataBase();                
	        try	{
        	    // Every record is copied into this 350-byte buffer. getRecord throws if a record
        	    // is longer, which ends the scan through the catch below with the count reached so
        	    // far. A shorter record leaves older bytes after its end, but readUTF never
        	    // reaches them because each string carries its own length.
        	    byte b[] = new byte[350];
            	// The stream wraps the same array that getRecord fills, so after each getRecord it
            	// reads that record's bytes from position 0.
            	ByteArrayInputStream bins = new ByteArrayInputStream(b);
	            DataInputStream inputStream = new DataInputStream(bins);
        	    // A null filter and null comparator enumerate every record in no defined order.
        	    // Passing false means the enumeration does not track changes made after it is
        	    // built.
        	    recordenumeration  = recordstore.enumerateRecords(null,null,false);                
            	// The first id is taken before the loop. On an empty store this call throws, and
            	// the inner catch leaves the count at 0.
            	int runs = recordenumeration.nextRecordId();
	            recordstore.getRecord(runs, b, 0);            
            	// Each pass parses the record already in b, rewinds by wrapping b in a new stream,
            	// then loads the next record into b. The loop exits with the last loaded record
            	// still unparsed, and the code after the loop handles it. For ids 1, 2, 3, the
            	// loop parses 1 and 2 and loads 3, and the tail parses 3. With one record the body
            	// never runs.
            	while (recordenumeration.hasNextElement() ) {	          
	               fields[0] = Integer.toString(runs);	        	   
            	   fields[1] = inputStream.readUTF();
	               fields[2] = inputStream.readUTF();
    	           fields[3] = inputStream.readUTF();
        	       fields[4] = inputStream.readUTF();	
        	        fields[5] = inputStream.readUTF();
        	         fields[6] = inputStream.readUTF();
        	          fields[7] = inputStream.readUTF();
	               // Both sides are trimmed and then compared exactly. The compared value is the
	               // first stored string, which getDate2 and the range methods treat as a time in
	               // milliseconds.
	               if (fields[1].trim().equals(cate.trim()))	             		 
	     		    	numRecord++;
	            	// A fresh stream is needed because the old one is positioned past the fields
	            	// just read. The next getRecord overwrites the array it wraps.
	            	bins = new ByteArrayInputStream(b);
    	        	inputStream = new DataInputStream(bins);	            
        	    	runs =  recordenumeration.nextRecordId();            
            		recordstore.getRecord(runs, b, 0);	                        	
            }
            // the last record is loaded by the loop but read here
            fields[0] = Integer.toString(runs);        	   	           
            fields[1] = inputStream.readUTF();
            fields[2] = inputStream.readUTF();
            fields[3] = inputStream.readUTF();
            fields[4] = inputStream.readUTF();
            fields[5] = inputStream.readUTF();	
        	fields[6] = inputStream.readUTF();
        	fields[7] = inputStream.readUTF();         	         	
	        if (fields[1].trim().equals(cate.trim()))
    	    	numRecord = numRecord+1;                                                       
		    }
		    catch(Exception e)		    
    		{	    		}
    		recordstore.closeRecordStore(); 
            return numRecord ;
        } catch (Exception numRec)	{	}
        return 0;
    }
    // counts expenses in the same month and year as the given time
    public int numrec2(String date1)	{
   		// The key is computed outside the try, so a non-numeric date1 throws NumberFormatException
   		// to the caller instead of returning 0.
   		String monthyear=getDate2(date1);
        try	{
            int numRecord = 0;	        
            recordstore = RecordStore.openRecordStore(expenseBase, false );
            String fields[] = new String[8]; //number of fields	     
	        openDataBase();                
	        try	{
        	    byte b[] = new byte[350];
            	ByteArrayInputStream bins = new ByteArrayInputStream(b);
	            DataInputStream inputStream = new DataInputStream(bins);
        	    recordenumeration  = recordstore.enumerateRecords(null,null,false);                
            	int runs = recordenumeration.nextRecordId();
	            recordstore.getRecord(runs, b, 0);            
            	while (recordenumeration.hasNextElement() ) {	          
	               fields[0] = Integer.toString(runs);	                	      
            	   fields[1] = inputStream.readUTF();
	               fields[2] = inputStream.readUTF();
    	           fields[3] = inputStream.readUTF();
        	       fields[4] = inputStream.readUTF();	
        	        fields[5] = inputStream.readUTF();
        	         fields[6] = inputStream.readUTF();
        	          fields[7] = inputStream.readUTF();
	               // Each record's first string is turned into month/year the same way. Two times
	               // therefore match when they fall in the same calendar month of the same year in
	               // the default time zone. A non-numeric stored time throws here and ends the
	               // scan with the count so far.
	               if (getDate2(fields[1]).trim().equals(monthyear.trim()))	             		 
	     		    	numRecord++;
	            	bins = new ByteArrayInputStream(b);
    	        	inputStream = new DataInputStream(bins);	            
        	    	runs =  recordenumeration.nextRecordId();            
            		recordstore.getRecord(runs, b, 0);	                        	
            }
            fields[0] = Integer.toString(runs);        	   	           
            fields[1] = inputStream.readUTF();
            fields[2] = inputStream.readUTF();
            fields[3] = inputStream.readUTF();
            fields[4] = inputStream.readUTF();
            fields[5] = inputStream.readUTF();	
        	fields[6] = inputStream.readUTF();
        	fields[7] = inputStream.readUTF();         	         	
	        if (getDate2(fields[1]).trim().equals(monthyear.trim()))
    	    	numRecord = numRecord+1;                                                       
		    }
		    catch(Exception e)		    
    		{	    		}
    		recordstore.closeRecordStore(); 
            return numRecord ;
        } catch (Exception numRec)	{	}
        return 0;
    }
    
 /**
  * Returns complete rows (id plus seven strings) whose first stored string equals select after
  * trimming. The row count comes from numrec1(select), which applies the same test in a separate
  * pass before this scan.
  */
 public String[][] dateexpen(String select) {
    // Starting at -1 lets the increment before each write place the first match at index 0.
    int count = -1;
   	String data1[] = new String[8];
   	// The counting pass opens and closes the store on its own before this method opens it for the
   	// filling pass.
   	String allItems1[][] = new String[numrec1(select)][8];
    openDataBase();
    try	{
        	byte b[] = new byte[350];
        	ByteArrayInputStream bins = new ByteArrayInputStream(b);
	        DataInputStream inputStream = new DataInputStream(bins);
        	recordenumeration  = recordstore.enumerateRecords(null,null,false);                
            int runs = recordenumeration.nextRecordId();
	        recordstore.getRecord(runs, b, 0);            
            while ( recordenumeration.hasNextElement() ) {	                   
               data1[0] = Integer.toString(runs);
                data1[1] = inputStream.readUTF();
            	data1[2] = inputStream.readUTF();
            	data1[3] = inputStream.readUTF();            	
	            data1[4] = inputStream.readUTF();
    	        data1[5] = inputStream.readUTF();
        	     data1[6] = inputStream.readUTF();
        	      data1[7] = inputStream.readUTF();
	           	// This must stay the same test as in numrec1. If a record matched here but not in
	           	// the count, the write past the array end would throw, and the catch would return
	           	// only the rows filled so far.
	           	if (data1[1].trim().equals(select.trim())) {
	           		count++;
	           		allItems1[count][0] = data1[0];
	    	       	allItems1[count][1] = data1[1];
	    	   		allItems1[count][2] = data1[2];
        	      	allItems1[count][3] = data1[3];    
        	      	allItems1[count][4] = data1[4];
        	      	allItems1[count][5] = data1[5];
        	      	allItems1[count][6] = data1[6];
        	      	allItems1[count][7] = data1[7];
        	 	
			       	}
            	// Rewind over the same buffer before the next record is loaded into it, as in
            	// numrec1.
            	bins = new ByteArrayInputStream(b);
    	       	inputStream = new DataInputStream(bins);            
        	    runs = recordenumeration.nextRecordId();
            	recordstore.getRecord(runs, b, 0);	                        	
            }
            	// The record left loaded when the loop ends is checked here, as in the counting
            	// pass.
            	data1[0] = Integer.toString(runs);                
            	data1[1] = inputStream.readUTF();
            	data1[2] = inputStream.readUTF();
            	data1[3] = inputStream.readUTF();            	
            	data1[4] = inputStream.readUTF();
            	data1[5] = inputStream.readUTF();
            	data1[6] = inputStream.readUTF();
            	data1[7] = inputStream.readUTF();
            	if (data1[1].trim().equals(select.trim())) {
            		count++;
            		allItems1[count][0] = data1[0];
		    		allItems1[count][1] = data1[1];
		    		allItems1[count][2] = data1[2];
		    		allItems1[count][3] = data1[3];            		
            		allItems1[count][4] = data1[4];
            		allItems1[count][5] = data1[5];
            		allItems1[count][6] = data1[6];
            		allItems1[count][7] = data1[7];
            		}                     
		    }
		    catch(Exception showaddresses){}
		closeDataBase();
		return allItems1;
			
}
    //////////////expense monthly////////
	public String[][] dateexpen1(String select) {
    int count = -1;   
	String data1[] = new String[8];
	String allItems1[][] = new String[numrec2(select)][8];
	String monthyear=getDate2(select);
    openDataBase();
  	try	{
        	byte b[] = new byte[350];
        	ByteArrayInputStream bins = new ByteArrayInputStream(b);
	        DataInputStream inputStream = new DataInputStream(bins);
        	recordenumeration  = recordstore.enumerateRecords(null,null,false);                
            int runs = recordenumeration.nextRecordId();
	        recordstore.getRecord(runs, b, 0);            
            while ( recordenumeration.hasNextElement() ) {	                   
               data1[0] = Integer.toString(runs);
               data1[1] = inputStream.readUTF();
            	data1[2] = inputStream.readUTF();
            	data1[3] = inputStream.readUTF();            	
	            data1[4] = inputStream.readUTF();
	            data1[5] = inputStream.readUTF();
	            data1[6] = inputStream.readUTF();
	            data1[7] = inputStream.readUTF();
	           	// Same month/year test as numrec2. Because the two passes compare identically, the
	           	// matches fill the array exactly.
	           	if (getDate2(data1[1]).trim().equals(monthyear.trim())) {
	           		count++;
	           		allItems1[count][0] = data1[0];	
		    		allItems1[count][1] = data1[1];
		    		allItems1[count][2] = data1[2];
		    		allItems1[count][3] = data1[3];
		    		allItems1[count][4] = data1[4];
	            
    		        allItems1[count][5] = data1[5];
        		    allItems1[count][6] = data1[6];
        		    allItems1[count][7] = data1[7];
        	 		
				}
            	bins = new ByteArrayInputStream(b);
    	       	inputStream = new DataInputStream(bins);            
	            runs = recordenumeration.nextRecordId();
            	recordstore.getRecord(runs, b, 0);	                        	
            }
            	data1[0] = Integer.toString(runs);        	   	           
            	data1[1] = inputStream.readUTF();
            	data1[2] = inputStream.readUTF();
            	data1[3] = inputStream.readUTF();            	
            	data1[4] = inputStream.readUTF();
		        data1[5] = inputStream.readUTF();
        		data1[6] = inputStream.readUTF();
        		data1[7] = inputStream.readUTF();
 	
		        // Tail check for the last loaded record, mirroring the loop body.
		        if (getDate2(data1[1]).trim().equals(monthyear.trim())) {
        	   		count++;
		    		allItems1[count][0] = data1[0];
		    		allItems1[count][1] = data1[1];
		    		allItems1[count][2] = data1[2];
		    		allItems1[count][3] = data1[3];            		
	            	allItems1[count][4] = data1[4];
    		        allItems1[count][5] = data1[5];
        		    allItems1[count][6] = data1[6];
        		    allItems1[count][7] = data1[7];
	            	}                                                       
		    }
		    catch(Exception showaddresses){}
    		closeDataBase();
			return allItems1;
	}

	// counts expenses whose time lies between from and to, inclusive
	public int numrec1(String from, String to) {
       int numRecord = 0;
       // Both bounds are parsed before the try, so non-numeric bounds throw NumberFormatException
       // to the caller.
       long fr = Long.parseLong(from); 
       long tt = Long.parseLong(to);
       long tt1 = 0;

         String fields[] = new String[8]; //number of fields
            openDataBase();
          try {
            byte b[] = new byte[350];
            ByteArrayInputStream bins = new ByteArrayInputStream(b);
            DataInputStream inputStream = new DataInputStream(bins);
           
            recordenumeration  = recordstore.enumerateRecords(null,null,false);
            int runs = recordenumeration.nextRecordId();
            recordstore.getRecord(runs, b, 0);
            while ( recordenumeration.hasNextElement() ) {
		           fields[0] = Integer.toString(runs);	                	      
            	   fields[1] = inputStream.readUTF();
		           fields[2] = inputStream.readUTF();
    	           fields[3] = inputStream.readUTF();
        	       fields[4] = inputStream.readUTF();
        	        fields[5] = inputStream.readUTF();
        	         fields[6] = inputStream.readUTF();
        	          fields[7] = inputStream.readUTF();
	               // The first stored string must be a millisecond time. A non-numeric value
	               // throws, and the catch ends the scan with the count so far.
	               tt1 = Long.parseLong(fields[1]);
                // The range is inclusive at both ends. With from "100" and to "200", times 100,
                // 150 and 200 are counted while 99 and 201 are not. When from is greater than to,
                // nothing matches.
                if( (tt1 >= fr) && (tt1 <= tt)) {
                     numRecord = numRecord +1;
				}
                bins = new ByteArrayInputStream(b);
                inputStream = new DataInputStream(bins);
		        runs =  recordenumeration.nextRecordId();
                recordstore.getRecord(runs, b, 0);
            }
            fields[0] = Integer.toString(runs);
            fields[1] = inputStream.readUTF();
            fields[2] = inputStream.readUTF();
            fields[3] = inputStream.readUTF();
            fields[4] = inputStream.readUTF();
             fields[5] = inputStream.readUTF();
             fields[6] = inputStream.readUTF();
              fields[7] = inputStream.readUTF();
	        tt1 = Long.parseLong(fields[1]);
               if( (tt1 >= fr) && (tt1 <= tt)) {
                  numRecord = numRecord + 1;
			}
		}
        catch(Exception e) { }

	closeDataBase();
        return numRecord ;
	}
 /**
  * Returns complete rows whose time lies in the inclusive range from to to. It is sized by
  * numrec1(from, to) using the same bounds test.
  */
 public String[][] dates(String from, String to) {
        int count = -1;
        long fr = Long.parseLong(from);
        long tt = Long.parseLong(to);
        long tt1 = 0;
         String fields[] = new String[8];
         String allItems1[][] = new String[numrec1(from,to)][8];

            openDataBase();
		     try {
                byte b[] = new byte[350];
                ByteArrayInputStream bins = new ByteArrayInputStream(b);
                DataInputStream inputStream = new DataInputStream(bins);
                recordenumeration  = recordstore.enumerateRecords(null,null,false);
                int runs = recordenumeration.nextRecordId();
                recordstore.getRecord(runs, b, 0);
                while ( recordenumeration.hasNextElement() ) {
                    fields[0] = Integer.toString(runs);
                    fields[1] = inputStream.readUTF();
                    fields[2] = inputStream.readUTF();
                    fields[3] = inputStream.readUTF();
                    fields[4] = inputStream.readUTF();
                	fields[5] = inputStream.readUTF();
                	fields[6] = inputStream.readUTF();
                	fields[7] = inputStream.readUTF();
	               tt1 = Long.parseLong(fields[1]);
                 // Must match the test in numrec1(from, to) so the matches fill exactly the rows
                 // counted there.
                 if( (tt1 >= fr) && (tt1 <= tt)) {
                        count++;
                        allItems1[count][0] = fields[0];
                        allItems1[count][1] = fields[1];
                        allItems1[count][2] = fields[2];
                        allItems1[count][3] = fields[3];
                        allItems1[count][4] = fields[4];
                        allItems1[count][5] = fields[5];
                        allItems1[count][6] = fields[6];
                        allItems1[count][7] = fields[7];
                     }
                bins = new ByteArrayInputStream(b);
                inputStream = new DataInputStream(bins);
                runs =  recordenumeration.nextRecordId();
                recordstore.getRecord(runs, b, 0);
                }
                    fields[0] = Integer.toString(runs);
                    fields[1] = inputStream.readUTF();
                    fields[2] = inputStream.readUTF();
                    fields[3] = inputStream.readUTF();
                    fields[4] = inputStream.readUTF();
	             fields[5] = inputStream.readUTF();
            	 fields[6] = inputStream.readUTF();
            	 fields[7] = inputStream.readUTF();
                tt1 = Long.parseLong(fields[1]);
	            // Tail check for the record still loaded in b when the loop ends.
	            if( (tt1 >= fr) && (tt1 <= tt)) {
        	       	count++;
                    allItems1[count][0] = fields[0];
                    allItems1[count][1] = fields[1];
                    allItems1[count][2] = fields[2];
                    allItems1[count][3] = fields[3];
                    allItems1[count][4] = fields[4];
                    allItems1[count][5] = fields[5];
                    allItems1[count][6] = fields[6];
                    allItems1[count][7] = fields[7];
                   }
                } catch(Exception e) { }

		closeDataBase();
		return allItems1;
	}
    /**
     * Appends a new expense built from fields1[0] to fields1[6]; entries after index 6 are
     * ignored. If there are fewer than seven entries or an entry is null, the write throws before
     * addRecord, and nothing is added. The store assigns the new id, and this method does not
     * return it.
     */
    public void store(String fields1[]) {
        openDataBase();
        try {
            byte b[] = new byte[125];
	        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
	        DataOutputStream outputStream = new DataOutputStream(byteOut);
	        // Write order fixes the read columns. fields1[0] becomes column 1, the time that the
	        // date filters parse, and fields1[3] becomes column 4, the value that numrec and expen
	        // compare.
	        outputStream.writeUTF(fields1[0]);
	        outputStream.writeUTF(fields1[1]);
	        outputStream.writeUTF(fields1[2]);
    	    outputStream.writeUTF(fields1[3]);
        	outputStream.writeUTF(fields1[4]);
        	outputStream.writeUTF(fields1[5]);
        	outputStream.writeUTF(fields1[6]);
	        outputStream.flush();
            // The record is seven length-prefixed strings back to back. The scanning reads copy
            // records into a 350-byte buffer, so a record whose encoding exceeds 350 bytes cannot
            // be read back by them.
            b = byteOut.toByteArray();
            recordstore.addRecord(b, 0, b.length);
	        byteOut.reset();
    	    byteOut.close();
        	outputStream.close();
        } catch(Exception addrec) {  }
        closeDataBase();
    }

    /**
     * Returns every expense as a row of id plus seven strings, in enumeration order. The array
     * size comes from numRec(), and an empty store gives a zero-length array because the first
     * nextRecordId throws and is caught.
     */
    public String[][] read() {	
       int count = -1;
	   String allItems[][] = new String[numRec()][8];
       openDataBase();
       try {
    	byte b[] = new byte[350];
        ByteArrayInputStream bins = new ByteArrayInputStream(b);
        DataInputStream inputStream = new DataInputStream(bins);
	    recordenumeration  = recordstore.enumerateRecords(null,null,false);
    	int runs = recordenumeration.nextRecordId();
        recordstore.getRecord(runs, b, 0);
        while ( recordenumeration.hasNextElement() ) {
        	// Every record gets a row, so count runs from 0 up to numRec() - 1 once the tail
        	// record below is written.
        	count++;
	        allItems[count][0] = Integer.toString(runs);        	   	          
        	allItems[count][1] = inputStream.readUTF();
        	allItems[count][2] = inputStream.readUTF();
			allItems[count][3] = inputStream.readUTF();
        	allItems[count][4] = inputStream.readUTF();            
    	   	allItems[count][5] = inputStream.readUTF();
        	allItems[count][6] = inputStream.readUTF();               
        	allItems[count][7] = inputStream.readUTF();                       
            bins = new ByteArrayInputStream(b);
            inputStream = new DataInputStream(bins);
	        runs =  recordenumeration.nextRecordId();
		    recordstore.getRecord(runs, b, 0);           	 	
        }
		// The last loaded record is stored here, after the loop has exited.
		count++;
        	allItems[count][0] = Integer.toString(runs);
        	allItems[count][1] = inputStream.readUTF();
        	allItems[count][2] = inputStream.readUTF();            
			allItems[count][3] = inputStream.readUTF();

        	allItems[count][4] = inputStream.readUTF();
			allItems[count][5] = inputStream.readUTF();
        	allItems[count][6] = inputStream.readUTF();
        	allItems[count][7] = inputStream.readUTF();	                  
        } catch(Exception showaddresses) {    }     
	    closeDataBase();     
		return allItems;
    }
	/**
	 * Reads one expense by its id given as a string and returns the seven stored strings without
	 * the id. Index k here therefore corresponds to column k + 1 of a row from read. A non-numeric
	 * or unknown id leaves every entry null.
	 */
	public String[] read1(String values) {
        openDataBase();
		String fields[] = new String[7]; 
        try {
        	byte b[] = new byte[350];
        	ByteArrayInputStream bins = new ByteArrayInputStream(b);
        	DataInputStream inputStream = new DataInputStream(bins);
        	recordenumeration  = recordstore.enumerateRecords(null,null,false);
        	int runs = Integer.parseInt(values);
            // The record is fetched directly by id, so no scan is involved and read order does not
            // matter.
            recordstore.getRecord(runs, b, 0);
            fields[0] = inputStream.readUTF();
            fields[1] = inputStream.readUTF();
            fields[2] = inputStream.readUTF();
            fields[3] = inputStream.readUTF();
        	fields[4] = inputStream.readUTF();
        	fields[5] = inputStream.readUTF();
        	fields[6] = inputStream.readUTF();           
		} catch(Exception exp) {    }      
		closeDataBase();     
        return fields;
	}
    /**
     * Replaces the contents of the record with id values with seven new strings, in the same order
     * as store, while keeping its id. An unknown id makes setRecord throw, and the exception is
     * dropped, so nothing changes.
     */
    public void store1(String fields[],int values) {
       	openDataBase();
        try {
            byte b[] = new byte[100];
	        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
	        DataOutputStream outputStream = new DataOutputStream(byteOut);
	        outputStream.writeUTF(fields[0]);
	        outputStream.writeUTF(fields[1]);
	        outputStream.writeUTF(fields[2]);
    	    outputStream.writeUTF(fields[3]);
        	outputStream.writeUTF(fields[4]);
        	outputStream.writeUTF(fields[5]);
			outputStream.writeUTF(fields[6]);
	        outputStream.flush();
            b = byteOut.toByteArray();
        	// The new byte length may differ from the old one; setRecord stores the whole array in
        	// place of the record.
        	recordstore.setRecord(values, b, 0, b.length);
	        byteOut.reset();
    	    byteOut.close();
        	outputStream.close();
        } catch(Exception addrec) {  }      
        closeDataBase();       
	}
	/**
	 * Removes the expense whose id is given as a string. A non-numeric or unknown id is dropped
	 * silently, and the store is closed either way.
	 */
	public void delete(String values){
	    openDataBase();
		try {
        	recordenumeration  = recordstore.enumerateRecords(null,null,false);                
        	int runs = Integer.parseInt(values);
            recordstore.deleteRecord(runs);
		} catch(Exception exp1){     	}       
		closeDataBase();
	}
  
    // counts expenses of the given category
    public int numrec(String cate)	{
        try	{
            int numRecord = 0;	        
            recordstore = RecordStore.openRecordStore(expenseBase, false );
            String fields[] = new String[8]; //number of fields	     
	        openDataBase();                
	        try	{
        	    byte b[] = new byte[350];
            	ByteArrayInputStream bins = new ByteArrayInputStream(b);
	            DataInputStream inputStream = new DataInputStream(bins);
        	    recordenumeration  = recordstore.enumerateRecords(null,null,false);                
            	int runs = recordenumeration.nextRecordId();
	            recordstore.getRecord(runs, b, 0);            
            	while (recordenumeration.hasNextElement() ) {	          
	               fields[0] = Integer.toString(runs);	        	   
            	   fields[1] = inputStream.readUTF();
	               fields[2] = inputStream.readUTF();
    	           fields[3] = inputStream.readUTF();
        	       fields[4] = inputStream.readUTF();
        	        fields[5] = inputStream.readUTF();
        	          fields[6] = inputStream.readUTF();
        	          fields[7] = inputStream.readUTF();
	               // Compares the fourth stored string (row column 4) after trimming both sides.
	               if (fields[4].trim().equals(cate.trim()))	             		 
	     		    	numRecord++;
	            	bins = new ByteArrayInputStream(b);
    	        	inputStream = new DataInputStream(bins);	            
        	    	runs =  recordenumeration.nextRecordId();            
            		recordstore.getRecord(runs, b, 0);	                        	
            }
            fields[0] = Integer.toString(runs);        	   	           
            fields[1] = inputStream.readUTF();
            fields[2] = inputStream.readUTF();
            fields[3] = inputStream.readUTF();
            fields[4] = inputStream.readUTF();
            fields[5] = inputStream.readUTF();	
        	fields[6] = inputStream.readUTF();
        	    fields[7] = inputStream.readUTF();         	         	
	        if (fields[4].trim().equals(cate.trim()))
    	    	numRecord = numRecord+1;                                                       
		    }
		    catch(Exception e)		    
    		{	    		}
    		recordstore.closeRecordStore(); 
            return numRecord ;
        } catch (Exception numRec)	{	}
        return 0;
    }    
    
  /**
   * Returns complete rows whose column 4 equals select after trimming. It is sized by
   * numrec(select) with the same test, following the same two-pass pattern as dateexpen.
   */
  public String[][] expen(String select) {
    int count = -1;
   	String data1[] = new String[8];
   	String allItems1[][] = new String[numrec(select)][8];
    openDataBase();
    try	{
        	byte b[] = new byte[350];
        	ByteArrayInputStream bins = new ByteArrayInputStream(b);
	        DataInputStream inputStream = new DataInputStream(bins);
        	recordenumeration  = recordstore.enumerateRecords(null,null,false);                
            int runs = recordenumeration.nextRecordId();
	        recordstore.getRecord(runs, b, 0);            
            while ( recordenumeration.hasNextElement() ) {	                   
               data1[0] = Integer.toString(runs);
               data1[1] = inputStream.readUTF();
            	data1[2] = inputStream.readUTF();
            	data1[3] = inputStream.readUTF();            	
	            data1[4] = inputStream.readUTF();
    	        data1[5] = inputStream.readUTF();
        	     data1[6] = inputStream.readUTF();
        	     data1[7] = inputStream.readUTF();
	           	// Must stay identical to the test in numrec so the matches fill exactly the rows
	           	// counted there.
	           	if (data1[4].trim().equals(select.trim())) {
	           		count++;
	           		allItems1[count][0] = data1[0];
	    	       	allItems1[count][1] = data1[1];
	    	   		allItems1[count][2] = data1[2];
        	      	allItems1[count][3] = data1[3];    
        	      	allItems1[count][4] = data1[4];
        	      	allItems1[count][5] = data1[5];
        	      	allItems1[count][6] = data1[6];
        	      	allItems1[count][7] = data1[7];
        	 	
			       	}
            	bins = new ByteArrayInputStream(b);
    	       	inputStream = new DataInputStream(bins);            
        	    runs = recordenumeration.nextRecordId();
            	recordstore.getRecord(runs, b, 0);	                        	
            }
            	data1[0] = Integer.toString(runs);                
            	data1[1] = inputStream.readUTF();
            	data1[2] = inputStream.readUTF();
            	data1[3] = inputStream.readUTF();            	
            	data1[4] = inputStream.readUTF();
            	data1[5] = inputStream.readUTF();
            	data1[6] = inputStream.readUTF();
            	data1[7] = inputStream.readUTF();
	           // Tail check for the last loaded record.
	           if (data1[4].trim().equals(select.trim())) {            		
            		count++;
					allItems1[count][0] = data1[0];
		    		allItems1[count][1] = data1[1];
		    		allItems1[count][2] = data1[2];
		    		allItems1[count][3] = data1[3];            		
            		allItems1[count][4] = data1[4];
            		allItems1[count][5] = data1[5];
            		allItems1[count][6] = data1[6];
            		allItems1[count][7] = data1[7];
            		}                     
		    }
		    catch(Exception showaddresses){}
		    closeDataBase();
			return allItems1;			
			
	}
	//category
	public void storecategory(String fields[]) {
        // openDataBase1 may create and seed the store first, so adding to an absent store leaves
        // the default names plus this one.
        openDataBase1();
        try {
            byte b[] = new byte[125];
	        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
	        DataOutputStream outputStream = new DataOutputStream(byteOut);
	        // Only fields[0] is stored; a category record holds a single string.
	        outputStream.writeUTF(fields[0]);
	        outputStream.flush();
            b = byteOut.toByteArray();
            categoryStore.addRecord(b, 0, b.length);
	        byteOut.reset();
    	    byteOut.close();
        	outputStream.close();
        } catch(Exception addrec) {  }
        closeDataBase1();
    }
    	 /**
    	  * Returns rows of id and name for every category, in enumeration order, with the array
    	  * sized by numRec1().
    	  */
    	 public String[][] readcategory(){
        String data1[] = new String[2];
        int count = -1;
        String displayExpense[][] = new String[numRec1()][2];
		openDataBase1();
        try {
            // Category records are copied into a 100-byte buffer here. A name whose encoding with
            // its two-byte prefix is longer than that makes getRecord throw, and the scan ends
            // with the rows filled so far.
            byte b[] = new byte[100];
            ByteArrayInputStream bins = new ByteArrayInputStream(b);
            DataInputStream inputStream = new DataInputStream(bins);
            categoryEnumeration  = categoryStore.enumerateRecords(null,null,false);
            int runs = categoryEnumeration.nextRecordId();
            categoryStore.getRecord(runs, b, 0);
            while (categoryEnumeration.hasNextElement() ) {
            	count++;
                data1[0] = Integer.toString(runs);
                data1[1] = inputStream.readUTF();
                displayExpense[count][0] = data1[0];
                displayExpense[count][1] = data1[1];
                bins = new ByteArrayInputStream(b);
                inputStream = new DataInputStream(bins);
                runs =  categoryEnumeration.nextRecordId();
                categoryStore.getRecord(runs, b, 0);            	 	                                      
            }               
        		 // The name in the last loaded record goes into the final row.
        		 count++;
                data1[0] = Integer.toString(runs); 
                data1[1] = inputStream.readUTF();
                displayExpense[count][0] = data1[0];
                displayExpense[count][1] = data1[1];
        } catch(Exception showaddresses) { }
		closeDataBase1();
		return displayExpense;
    }
    	/**
    	 * Returns a one-element array holding the name stored under the given id, or a null entry
    	 * if the id is non-numeric or unknown.
    	 */
    	public String[] readcategory1(String values) {
        openDataBase1();
		String fields[] = new String[1]; 
        try {
        	byte b[] = new byte[125];
        	ByteArrayInputStream bins = new ByteArrayInputStream(b);
        	DataInputStream inputStream = new DataInputStream(bins);
        	categoryEnumeration  = categoryStore.enumerateRecords(null,null,false);
        	int runs = Integer.parseInt(values);
            categoryStore.getRecord(runs, b, 0);
            fields[0] = inputStream.readUTF();
		} catch(Exception exp) {    }      
		closeDataBase1();     
        return fields;
	}
	
	 /**
	  * Renames the category with id values by replacing its single string. Failures such as an
	  * unknown id are dropped.
	  */
	 public void storecategory1(String fields[],int values) {
        openDataBase1();
        try {
            byte b[] = new byte[100];
	        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
	        DataOutputStream outputStream = new DataOutputStream(byteOut);
	        outputStream.writeUTF(fields[0]);
	        outputStream.flush();
            b = byteOut.toByteArray();
        	categoryStore.setRecord(values, b, 0, b.length);
	        byteOut.reset();
    	    byteOut.close();
        	outputStream.close();
        } catch(Exception addrec) {  }      
        closeDataBase1();       
	}
	/**
	 * Deletes the category with the given id string. Expense records are not touched by this.
	 */
	public void deletecategory(String values){
	    openDataBase1();
		try {
        	categoryEnumeration  = categoryStore.enumerateRecords(null,null,false);                
        	int runs = Integer.parseInt(values);
            categoryStore.deleteRecord(runs);
		} catch(Exception exp1){     	}       
		closeDataBase1();
	}      	 
    //currency record
    public void storecurrency(String fields[]) {
        // openDataBase2 may create and seed the store first, so the new pair is added after the
        // default ones on a fresh store.
        openDataBase2();
        try {
            byte b[] = new byte[125];
	        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
	        DataOutputStream outputStream = new DataOutputStream(byteOut);
	        // The code goes first and the value second, matching the seeded records and every
	        // reader.
	        outputStream.writeUTF(fields[0]);
	        outputStream.writeUTF(fields[1]);
	        outputStream.flush();
            b = byteOut.toByteArray();
            currencyStore.addRecord(b, 0, b.length);
	        byteOut.reset();
    	    byteOut.close();
        	outputStream.close();
        } catch(Exception addrec) {  }
        closeDataBase2();
    }
    	/**
    	 * Replaces the code and value stored under id values. An unknown id makes setRecord throw,
    	 * and nothing changes.
    	 */
    	public void storecurrency1(String fields[],int values) {
        openDataBase2();
        try {
            byte b[] = new byte[100];
	        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
	        DataOutputStream outputStream = new DataOutputStream(byteOut);
	        outputStream.writeUTF(fields[0]);
	        outputStream.writeUTF(fields[1]);
	        outputStream.flush();
            b = byteOut.toByteArray();
        	currencyStore.setRecord(values, b, 0, b.length);
	        byteOut.reset();
    	    byteOut.close();
        	outputStream.close();
        } catch(Exception addrec) {  }      
        closeDataBase2();       
	}
	 /**
	  * Returns rows of id, code and value for every currency, sized by numRec2(), using the same
	  * parse-then-load loop as the expense scans.
	  */
	 public String[][] readcurrency(){
        String data1[] = new String[3];
        int count = -1;
        String displayExpense[][] = new String[numRec2()][3];
		openDataBase2();
        try {
            // 100-byte buffer; a currency record longer than this ends the scan through the catch.
            byte b[] = new byte[100];
            ByteArrayInputStream bins = new ByteArrayInputStream(b);
            DataInputStream inputStream = new DataInputStream(bins);
            currencyEnumeration  = currencyStore.enumerateRecords(null,null,false);
            int runs = currencyEnumeration.nextRecordId();
            currencyStore.getRecord(runs, b, 0);
            while (currencyEnumeration.hasNextElement() ) {
            	count++;
                data1[0] = Integer.toString(runs);
                data1[1] = inputStream.readUTF();
            	data1[2] = inputStream.readUTF();                
                displayExpense[count][0] = data1[0];
                displayExpense[count][1] = data1[1];
               	displayExpense[count][2] = data1[2];	
                bins = new ByteArrayInputStream(b);
                inputStream = new DataInputStream(bins);
                runs =  currencyEnumeration.nextRecordId();
                currencyStore.getRecord(runs, b, 0);            	 	                                      
            }               
        		 // Tail row for the record still in the buffer after the loop.
        		 count++;
                data1[0] = Integer.toString(runs); 
                data1[1] = inputStream.readUTF();
                data1[2] = inputStream.readUTF();
                displayExpense[count][0] = data1[0];
                displayExpense[count][1] = data1[1];
                displayExpense[count][2] = data1[2];
        } catch(Exception showaddresses) { }
		closeDataBase2();
		return displayExpense;
    }
   
    	/**
    	 * Returns the code and value stored under the given id string. Both entries stay null if
    	 * the id is non-numeric or unknown.
    	 */
    	public String[] readcurrency1(String values) {
        openDataBase2();
		String fields[] = new String[2]; 
        try {
        	byte b[] = new byte[125];
        	ByteArrayInputStream bins = new ByteArrayInputStream(b);
        	DataInputStream inputStream = new DataInputStream(bins);
        	currencyEnumeration  = currencyStore.enumerateRecords(null,null,false);
        	int runs = Integer.parseInt(values);
            currencyStore.getRecord(runs, b, 0);
            fields[0] = inputStream.readUTF();
            fields[1] = inputStream.readUTF();
       
		} catch(Exception exp) {    }      
		closeDataBase2();     
        return fields;
	}
       /**
        * Deletes the currency with the given id string; errors are dropped and the store is closed
        * afterwards.
        */
       public void deletecurrency(String values){
	    	openDataBase2();
		try {
        	currencyEnumeration  = currencyStore.enumerateRecords(null,null,false);                
        	int runs = Integer.parseInt(values);
            currencyStore.deleteRecord(runs);
		} catch(Exception exp1){     	}       
		closeDataBase2();
	}      	 
	 /**
	  * Turns a millisecond time string into "month/year" using the default time zone. A
	  * non-numeric string throws NumberFormatException out of this method, since nothing here
	  * catches it.
	  */
	 public String getDate2(String timevalue){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(Long.parseLong(timevalue)));

		int iDay = 0;
		int iMonth = 0;
		int iYear = 0;
		
		iDay = calendar.get(Calendar.DAY_OF_MONTH);//date
		iMonth = calendar.get(Calendar.MONTH);
		// Calendar.MONTH counts from 0, so January becomes 1. The month is not zero-padded, so a
		// January time gives "1/" followed by the year.
		iMonth = iMonth + 1;
		iYear = calendar.get(Calendar.YEAR);
		// The slash keeps keys unambiguous, so month 1 and month 11 of the same year still produce
		// different strings.
		return iMonth+"/"+iYear;
    }

    // counts currencies whose conversion value equals the given one
    public int cvalue(String value)	{
        try	{
            int numRecord = 0;
            // Opens without creating; an absent store returns 0 through the outer catch.
            currencyStore = RecordStore.openRecordStore(currencyBase, false );
            // Currency row layout: index 0 is the id, 1 is the code and 2 is the value.
            String fields[] = new String[3]; //number of fields
	        openDataBase2();
	        try	{
        	    byte b[] = new byte[350];
            	ByteArrayInputStream bins = new ByteArrayInputStream(b);
	            DataInputStream inputStream = new DataInputStream(bins);
        	    currencyEnumeration  = currencyStore.enumerateRecords(null,null,false);
            	int runs = currencyEnumeration.nextRecordId();
	            currencyStore.getRecord(runs, b, 0);
            	while (currencyEnumeration.hasNextElement() ) {
	               fields[0] = Integer.toString(runs);
            	   fields[1] = inputStream.readUTF();
	               fields[2] = inputStream.readUTF();
	               // Compares the value, not the code, after trimming both sides.
	               if (fields[2].trim().equals(value.trim()))
	     		    	numRecord++;
	            	bins = new ByteArrayInputStream(b);
    	        	inputStream = new DataInputStream(bins);
        	    	runs =  currencyEnumeration.nextRecordId();
            		currencyStore.getRecord(runs, b, 0);
            }
            fields[0] = Integer.toString(runs);
            fields[1] = inputStream.readUTF();
            fields[2] = inputStream.readUTF();
	        // Tail check for the last loaded record.
	        if (fields[2].trim().equals(value.trim()))
    	    	numRecord = numRecord+1;
		    }
		    catch(Exception e)
    		{	    		}
    		currencyStore.closeRecordStore();
            return numRecord ;
        } catch (Exception numRec)	{	}
        return 0;
    }

    // returns the conversion value of the named currency, or "" if none
    public String convertionvalue1(String name) {
        // Same layout as in cvalue: id, code, value.
        String fields[] = new String[3];
        openDataBase2();
        try	{
        	byte b[] = new byte[350];
        	ByteArrayInputStream bins = new ByteArrayInputStream(b);
	        DataInputStream inputStream = new DataInputStream(bins);
        	currencyEnumeration  = currencyStore.enumerateRecords(null,null,false);
            int runs = currencyEnumeration.nextRecordId();
	        currencyStore.getRecord(runs, b, 0);
            while ( currencyEnumeration.hasNextElement() ) {
               fields[0] = Integer.toString(runs);
               fields[1] = inputStream.readUTF();
               fields[2] = inputStream.readUTF();
               // The first record in enumeration order whose code matches wins. If two records
               // share a code, which value is returned depends on that unspecified order.
               if (fields[1].trim().equals(name.trim()))
            	   return fields[2];
            	bins = new ByteArrayInputStream(b);
    	       	inputStream = new DataInputStream(bins);
        	    runs = currencyEnumeration.nextRecordId();
            	currencyStore.getRecord(runs, b, 0);
            }
            fields[0] = Integer.toString(runs);
            fields[1] = inputStream.readUTF();
            fields[2] = inputStream.readUTF();
            // The last loaded record is checked after the loop, so a match there is still found.
            if (fields[1].trim().equals(name.trim()))
            	return fields[2];
		    }
		    catch(Exception e){}
		closeDataBase2();
		return "";
    }
  }
