/*
 * Converts server JSON responses into the app's model objects, with one static method per response
 * shape and no state shared between calls. The older methods take a response object, read a field
 * such as "Value" as text, parse that text again into an array, and copy each element's keys into
 * a new model through its setters. The v2 methods take the array itself. They build full image and
 * stream addresses by putting fixed base paths in front of file names, and they turn the text
 * "null" into defaults. Each method that reads JSON catches every exception, prints the stack
 * trace and returns what it has built so far. A missing key or a bad number therefore cuts a list
 * short at the failing element instead of reaching the caller, and a null input gives an empty
 * result.
 */
package com.welroza.akramedia.Utility;

import com.welroza.akramedia.Model.Category;
import com.welroza.akramedia.Model.GalleryItemListObject;
import com.welroza.akramedia.Model.ObjBanner;
import com.welroza.akramedia.Model.ObjCitys;
import com.welroza.akramedia.Model.ObjCountry;
import com.welroza.akramedia.Model.ObjDoviz;
import com.welroza.akramedia.Model.ObjEditorSelect;
import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.Model.ObjGetLiveUrl;
import com.welroza.akramedia.Model.ObjHaberDetay;
import com.welroza.akramedia.Model.ObjHaberler;
import com.welroza.akramedia.Model.ObjHavaDurumuWeb;
import com.welroza.akramedia.Model.ObjKategoriler;
import com.welroza.akramedia.Model.ObjLiveUrl;
import com.welroza.akramedia.Model.ObjNewBanner;
import com.welroza.akramedia.Model.ObjNewCategories;
import com.welroza.akramedia.Model.ObjProgramDetayliBilgi;
import com.welroza.akramedia.Model.ObjProgramlar;
import com.welroza.akramedia.Model.ObjRadyolar;
import com.welroza.akramedia.Model.ObjSubCatObjects;
import com.welroza.akramedia.Model.ObjVideolar;
import com.welroza.akramedia.Model.ObjoGundem;
import com.welroza.akramedia.Model.SocialProject;
import com.welroza.akramedia.Model.objProgramBilgi;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so one call never affects another and the methods can
 * be called in any order.
 */
public class JSONParseManager {
	
	/**
	 * Expects an envelope whose "Value" text is itself a JSON object with a "Sehirler" field,
	 * which again holds array text; each level is parsed from text. Each element becomes one
	 * ObjCitys with its "Sehir" name and "ID". A null envelope or any missing key lands in the
	 * catch, and the returned list then holds only the cities parsed before the failure. An empty
	 * list can therefore mean either no cities or a failed parse.
	 */
	public static ArrayList<ObjCitys> returnCitys(JSONObject jObject){
		ArrayList<ObjCitys> retVal= new ArrayList<ObjCitys>();
		try {
			// The payload is read as text and parsed a second time, so the envelope must carry the
			// JSON as a string value.
			String jsonNewsCatsString = jObject.getString("Value");
			JSONObject raw= new JSONObject(jsonNewsCatsString);
	
			JSONArray jArrayNewsCats= new JSONArray(raw.getString("Sehirler"));
		
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				// Each element is turned back into text and parsed as a fresh JSONObject; an
				// element that is not an object fails here and ends the loop.
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));				
				ObjCitys newsCat = new ObjCitys();
		
				newsCat.setSehirIsmi(jObject2.getString("Sehir"));
				newsCat.setSehirID(jObject2.getString("ID"));
				retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Uses the same two-level unwrapping as returnCitys, but under "Ulkeler". Only the "Ulke" name
	 * is kept, stored through setSehirIsmi, and no ID is read, so every ObjCountry has just a
	 * name.
	 */
	public static ArrayList<ObjCountry> returnCountry(JSONObject jObject){
		ArrayList<ObjCountry> retVal= new ArrayList<ObjCountry>();
		try {
			
			String jsonNewsCatsString = jObject.getString("Value");
			JSONObject raw= new JSONObject(jsonNewsCatsString);
	
			JSONArray jArrayNewsCats= new JSONArray(raw.getString("Ulkeler"));
			
						
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));				
				ObjCountry newsCat = new ObjCountry();
		
				newsCat.setSehirIsmi(jObject2.getString("Ulke"));

				retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	
	/**
	 * Reads "Value" as text holding an array of live-stream records and maps four fields from each
	 * record, in order. If element n lacks any of the four keys, elements before n are kept and n
	 * and everything after it are dropped.
	 */
	public static ArrayList<ObjLiveUrl> arrCanliYayinlar(JSONObject jObject){
		
		ArrayList<ObjLiveUrl> retVal= new ArrayList<ObjLiveUrl>();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				ObjLiveUrl newsCat = new ObjLiveUrl();		
			
 newsCat.setPkCanliyayin(jObject2.getString("pkCanliyayin"));
 newsCat.setCanliyayinurl(jObject2.getString("canliyayinurl"));
 newsCat.setCanliyayinadi(jObject2.getString("canliyayinadi"));
 newsCat.setAktif(jObject2.getString("Aktif"));

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Maps "pkRadio" to setPkCanliyayin and "RadioName" to setRadyoText. The image and stream URLs
	 * are stored exactly as sent, with no base path added, unlike v2returnRadyolar.
	 */
	public static ArrayList<ObjRadyolar> returnRadyolar(JSONObject jObject){
		
		ArrayList<ObjRadyolar> retVal= new ArrayList<ObjRadyolar>();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				ObjRadyolar newsCat = new ObjRadyolar();		
			
 newsCat.setRadyoImage(jObject2.getString("imageUrl"));
 newsCat.setRadyoUrl(jObject2.getString("url"));
 newsCat.setPkCanliyayin(jObject2.getString("pkRadio"));
 newsCat.setRadyoText(jObject2.getString("RadioName"));

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Returns the "sonuc" field as text. It returns the empty string when the key is missing or
	 * the object is null, so callers cannot tell a missing result from an empty one.
	 */
	public static String returnSonuc(JSONObject jObject){
		String retVal="";
		try {
			String jsonNewsCatsString = jObject.getString("sonuc");

			retVal= jsonNewsCatsString;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Same pattern as returnSonuc, but for the "Message" field; any failure also yields the empty
	 * string.
	 */
	public static String returnSonucss(JSONObject jObject){
		String retVal="";
		try {
			String jsonNewsCatsString = jObject.getString("Message");

			retVal= jsonNewsCatsString;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	
	/**
	 * Fills a single ObjGetLiveUrl rather than a list. Every array element overwrites the fields
	 * of the same object, so the last element wins. An empty array returns the freshly built
	 * object with nothing set. A failure part way through an element leaves a mix: fields set from
	 * the failing element, and the rest from the element before it.
	 */
	public static ObjGetLiveUrl returnCanliYayin(JSONObject jObject){
		
		ObjGetLiveUrl retVal= new ObjGetLiveUrl();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				

				
				// The "ImageUrl" field holds only a file name, so a fixed base path is put in
				// front of it and the model stores a complete address.
				retVal.setGNImageUrl("http://admin.fm.example/ProgImages/Kucuk/"+jObject2.getString("ImageUrl"));
				retVal.setCategoryname(jObject2.getString("categoryname"));
				retVal.setLiveurl2(jObject2.getString("liveurl2"));
				retVal.setLiveurl3(jObject2.getString("liveurl3"));
				retVal.setGNtitle(jObject2.getString("title"));
				retVal.setSubTitle(jObject2.getString("SubTitle"));
				retVal.setPkPrograms(jObject2.getString("pkPrograms"));
				retVal.setLiveurl(jObject2.getString("liveurl"));
				retVal.setHourEnd(jObject2.getString("HourEnd"));
				retVal.setHour(jObject2.getString("Hour"));
 
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	
	
	
	/**
	 * The list is seeded with one blank ObjDoviz before parsing. Parsed rates therefore start at
	 * index 1 and the list is never empty: three rates in "dovizbilgileri" give a size of 4, and a
	 * failed parse gives a size of 1. Callers that index or count rates depend on this offset.
	 */
	public static ArrayList<ObjDoviz> returnDoviz(JSONObject jObject){
		ArrayList<ObjDoviz> retVal= new ArrayList<ObjDoviz>();
		retVal.add(new ObjDoviz());
		try {
			
			// The rates array is read straight from the "dovizbilgileri" field of the given
			// object, not from a "Value" envelope.
			String jsonNewsCatsString = jObject.getString("dovizbilgileri");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
	
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				ObjDoviz newsCat = new ObjDoviz();
		
				newsCat.setDovizAd(jObject2.getString("AD"));
				newsCat.setDovizTarih(jObject2.getString("tarih"));
				newsCat.setDovizKod(jObject2.getString("kod"));
				newsCat.setDovizAlis(jObject2.getString("alis"));
				// The "satis" value is stored through setDovizVeris.
				newsCat.setDovizVeris(jObject2.getString("satis"));
				
 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Reads the "namazvakitleri" field, which holds array text, and maps ten fields for each day,
	 * from "sehir" through "tarih". All values stay as text; v2returnMainFunc does the same
	 * mapping for an array passed in directly.
	 */
	public static ArrayList<ObjEzanVakitleri> returnMainFunc(JSONObject jObject){
		
		ArrayList<ObjEzanVakitleri> retVal= new ArrayList<ObjEzanVakitleri>();
		try {
			String jsonNewsCatsString = jObject.getString("namazvakitleri");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(jsonString);
				

				
				ObjEzanVakitleri newsCat = new ObjEzanVakitleri();		
				
				newsCat.setSehir(jObject2.getString("sehir"));

				newsCat.setImsak(jObject2.getString("imsak"));
				
				newsCat.setGunes(jObject2.getString("gunes"));
				newsCat.setIsrak(jObject2.getString("israk"));
				newsCat.setOgle(jObject2.getString("ogle"));
				newsCat.setIkindi(jObject2.getString("ikindi"));
				newsCat.setAksam(jObject2.getString("aksam"));
				newsCat.setYatsi(jObject2.getString("yatsi"));
				newsCat.setUlke(jObject2.getString("ulke"));
				newsCat.setTarih(jObject2.getString("tarih"));

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}



	
	
	/**
	 * Reads the weather fields directly from the given object, with no unwrapping. The setters run
	 * in order, so if "next3" is missing the returned object has iconD through next2 set and the
	 * rest left at their defaults.
	 */
	public static ObjHavaDurumuWeb returnWeather(JSONObject jObject){
		
		ObjHavaDurumuWeb retVal= new ObjHavaDurumuWeb();
		try {
		
			retVal.setIconD(jObject.getString("iconD"));
			retVal.setToolTipD(jObject.getString("toolTipD"));
			retVal.setDescr(jObject.getString("descr"));
			retVal.setNem(jObject.getString("nem"));
			retVal.setTemp(jObject.getString("temp"));
			retVal.setNext1(jObject.getString("next1"));
			retVal.setNext2(jObject.getString("next2"));
			retVal.setNext3(jObject.getString("next3"));
			retVal.setNext4(jObject.getString("next4"));
			retVal.setNext5(jObject.getString("next5"));
			retVal.setUlke(jObject.getString("ulke"));
			retVal.setSehir(jObject.getString("sehir"));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	

	
	/**
	 * Like returnCanliYayin, this yields one object from an array. Here a new
	 * ObjProgramDetayliBilgi is made for each element, so on success the result is the last
	 * element fully mapped. If that last element lacks a key, the returned object is the new,
	 * partly filled one. Earlier elements never appear in the result.
	 */
	public static ObjProgramDetayliBilgi returnDetayliBilgi(JSONObject jObject){
		
		ObjProgramDetayliBilgi retVal= new ObjProgramDetayliBilgi();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(jsonString);			
				// Replacing the object on each pass keeps fields from an earlier element out of
				// the result.
				retVal= new ObjProgramDetayliBilgi();
				retVal.setKonuk(jObject2.getString("konuk"));
				retVal.setTitle(jObject2.getString("Title"));
				retVal.setMediaGUID(jObject2.getString("MediaGUID"));
				retVal.setDetay(jObject2.getString("detay"));
				retVal.setPrgResim(jObject2.getString("PrgResim"));
				retVal.setWowzaUrl(jObject2.getString("WowzaUrl"));
				retVal.setAciklama(jObject2.getString("aciklama"));
				retVal.setSponsor(jObject2.getString("Sponsor"));
				retVal.setProgramName(jObject2.getString("ProgramName"));
				retVal.setOzet(jObject2.getString("ozet"));
				retVal.setCategoryName(jObject2.getString("CategoryName"));
				retVal.setUlke(jObject2.getString("ulke"));
				retVal.setPkMedia(jObject2.getString("pkMedia"));
				retVal.setYapimci(jObject2.getString("yapimci"));
				retVal.setFkPrograms(jObject2.getString("fkPrograms"));
				retVal.setTarih(jObject2.getString("Tarih"));
				retVal.setFkProgramCategories(jObject2.getString("fkProgramCategories"));
				retVal.setSunucu(jObject2.getString("Sunucu"));
				retVal.setInsertDttm(jObject2.getString("InsertDttm"));
				retVal.setResim(jObject2.getString("Resim"));
				retVal.setSehir(jObject2.getString("sehir"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Collects program media entries into a list and attaches it to one ObjSubCatObjects holder.
	 * setoBilgi runs only after the whole loop succeeds, so one bad element means the holder
	 * carries none of the entries parsed before it.
	 */
	public static ObjSubCatObjects returnSubCateogryObjects(JSONObject jObject){
		ArrayList<ObjSubCatObjects> retVal= new ArrayList<ObjSubCatObjects>();
		ArrayList<objProgramBilgi> retVal2= new ArrayList<objProgramBilgi>();
		ObjSubCatObjects object = new ObjSubCatObjects();
		try {
			String jsonNewsCatsString = jObject.getString("Value");		
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(jsonString);
			
				objProgramBilgi newsCat = new objProgramBilgi();
		
				newsCat.setImageUrl(jObject2.getString("ImageUrl"));
				newsCat.setFkPrograms(jObject2.getString("fkPrograms"));
				newsCat.setWowzaUrl(jObject2.getString("WowzaUrl"));
				newsCat.setMediaGUID(jObject2.getString("MediaGUID"));
				newsCat.setTitle(jObject2.getString("Title"));
				newsCat.setPkMedia(jObject2.getString("pkMedia"));
				// Keys are case sensitive; this method expects "programName" in lower case.
				newsCat.setProgramName(jObject2.getString("programName"));			
				retVal2.add(newsCat);
		
			}
			
			object.setoBilgi(retVal2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
	

	
	
	/**
	 * A variant of returnSubCateogryObjects that also maps "MediaUrl" and "duration" and takes the
	 * GUID from the "guid" key. As there, the list is attached only when every element parses, so
	 * on failure the holder is returned without entries.
	 */
	public static ObjSubCatObjects returnSubCateogryObjectsValue(JSONObject jObject){
		ObjSubCatObjects retVal= new ObjSubCatObjects();
		try {
			ArrayList<ObjSubCatObjects> retVal2= new ArrayList<ObjSubCatObjects>();
			ArrayList<objProgramBilgi> retVal3= new ArrayList<objProgramBilgi>();
			try {
				String jsonNewsCatsString = jObject.getString("Value");		
				JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
						
				for(int i=0;i<jArrayNewsCats.length();i++){	
					String jsonString = jArrayNewsCats.get(i).toString();
					JSONObject jObject2= new JSONObject(jsonString);
				
					objProgramBilgi newsCat = new objProgramBilgi();
			
					newsCat.setImageUrl(jObject2.getString("ImageUrl"));
					newsCat.setMediaUrl(jObject2.getString("MediaUrl"));
					newsCat.setFkPrograms(jObject2.getString("fkPrograms"));
					newsCat.setWowzaUrl(jObject2.getString("WowzaUrl"));
					newsCat.setDuration(jObject2.getString("duration"));
					newsCat.setProgramName(jObject2.getString("ProgramName"));
					newsCat.setPkMedia(jObject2.getString("pkMedia"));
					newsCat.setTitle(jObject2.getString("Title"));
					newsCat.setMediaGUID(jObject2.getString("guid"));
					retVal3.add(newsCat);
			
				}
				retVal.setoBilgi(retVal3);
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	
	/**
	 * Takes the media array itself instead of an envelope. A null array throws inside the try and
	 * yields a holder with no entries, and the list is again attached only after every element
	 * parses.
	 */
	public static ObjSubCatObjects v2returnSubCateogryObjectsValue(JSONArray jObject){
		ObjSubCatObjects retVal= new ObjSubCatObjects();
		try {
			ArrayList<ObjSubCatObjects> retVal2= new ArrayList<ObjSubCatObjects>();
			ArrayList<objProgramBilgi> retVal3= new ArrayList<objProgramBilgi>();
			try {

		
				JSONArray jArrayNewsCats = jObject;
						
				for(int i=0;i<jArrayNewsCats.length();i++){	
					String jsonString = jArrayNewsCats.get(i).toString();
					JSONObject jObject2= new JSONObject(jsonString);
				
					objProgramBilgi newsCat = new objProgramBilgi();
			
					// Only the file name comes from "resim" and the base path is fixed, so an
					// empty name gives just the base path.
					newsCat.setImageUrl("https://media.example/progimages/kucuk/" + jObject2.getString("resim"));
					newsCat.setMediaUrl(jObject2.getString("mediaUrl"));
					newsCat.setFkPrograms(jObject2.getString("fkPrograms"));
					newsCat.setWowzaUrl(jObject2.getString("wowzaUrl"));
					newsCat.setDuration(jObject2.getString("duration"));
					newsCat.setProgramName(jObject2.getString("programName"));
					newsCat.setPkMedia(jObject2.getString("pkMedia"));
					newsCat.setTitle(jObject2.getString("title"));
					newsCat.setMediaGUID(jObject2.getString("mediaGUID"));
					jObject2.getString("description");
					// A description whose text is "null" is skipped, leaving the model's default.
					// Any other value, the empty string included, is stored.
					if(!jObject2.getString("description").equals("null")){
						newsCat.setDescription(jObject2.getString("description"));

					}
					
					// Unlike the description, a "null" publication date is replaced by the empty
					// string, so yayinTarihi is always set on a parsed entry.
					if(!jObject2.getString("yayinTarihi").equals("null")){
					newsCat.setYayinTarihi(jObject2.getString("yayinTarihi"));

					}else{
						newsCat.setYayinTarihi("");
					}
				
					retVal3.add(newsCat);
			
				}
				retVal.setoBilgi(retVal3);
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}

	/**
	 * Maps search hits to media entries. "wowzaUrl" fills both the media URL and the wowza URL,
	 * "pkprograms" fills fkPrograms, and "metin" becomes the description. It returns the hits
	 * parsed before the first failure, and a null array gives an empty list.
	 */
	public static ArrayList<objProgramBilgi> v2searchMedia(JSONArray jObject){
		ArrayList<objProgramBilgi> retVal= new ArrayList<objProgramBilgi>();

			try {

		
				JSONArray jArrayNewsCats = jObject;
						
				for(int i=0;i<jArrayNewsCats.length();i++){	
					String jsonString = jArrayNewsCats.get(i).toString();
					JSONObject jObject2= new JSONObject(jsonString);
				
					objProgramBilgi newsCat = new objProgramBilgi();
			
					newsCat.setImageUrl("https://media.example/progimages/kucuk/" + jObject2.getString("resim"));
					newsCat.setMediaUrl(jObject2.getString("wowzaUrl"));
					newsCat.setFkPrograms(jObject2.getString("pkprograms"));
					newsCat.setWowzaUrl(jObject2.getString("wowzaUrl"));
					newsCat.setDuration(jObject2.getString("duration"));
					newsCat.setProgramName(jObject2.getString("programName"));
					newsCat.setPkMedia(jObject2.getString("pkMedia"));
					newsCat.setTitle(jObject2.getString("title"));
					newsCat.setMediaGUID(jObject2.getString("mediaGUID"));
					newsCat.setDescription(jObject2.getString("metin"));
					
				
					retVal.add(newsCat);
			
				}
			
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		return retVal;
	}
	
	/**
	 * Maps program records from "Value". Every field, "sayi" included, is kept as text, so callers
	 * must parse any count they need.
	 */
	public static ArrayList<ObjProgramlar> returnDefaultArray(JSONObject jObject){
		
		ArrayList<ObjProgramlar> retVal= new ArrayList<ObjProgramlar>();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				ObjProgramlar newsCat = new ObjProgramlar();		
			
 newsCat.setPImageUrl(jObject2.getString("ImageUrl"));
 newsCat.setPCategoryName(jObject2.getString("CategoryName"));
 newsCat.setPsayi(jObject2.getString("sayi"));
 newsCat.setPpkPrograms(jObject2.getString("pkPrograms"));
 newsCat.setPTitle(jObject2.getString("Title"));
 newsCat.setPpkProgramCategories(jObject2.getString("pkProgramCategories"));

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	
	/**
	 * pkNews and fkNewsCategory are converted with Integer.parseInt. A value such as "12a", or one
	 * too large for an int, throws NumberFormatException and ends the list before that item.
	 */
	public static ArrayList<ObjHaberler> returnHaberler(JSONObject jObject,Boolean ozelhaber){
		
		ArrayList<ObjHaberler> retVal= new ArrayList<ObjHaberler>();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjHaberler newsCat = new ObjHaberler();		
			
					newsCat.setTitle(jObject2.getString("Title"));
					
 newsCat.setDescription(jObject2.getString("Description"));
 newsCat.setPkNews(Integer.parseInt( jObject2.getString("pkNews")));
 newsCat.setImageUrl(jObject2.getString("ImageUrl"));
 newsCat.setGuid(jObject2.getString("Guid"));
 newsCat.setFkNewsCategory(Integer.parseInt( jObject2.getString("fkNewsCategory")));
 
 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Same shape as returnHaberler, but the description comes from "ImageDescription" and no
	 * category is read, so fkNewsCategory keeps its default.
	 */
	public static ArrayList<ObjHaberler> returnOzelHaberler(JSONObject jObject){
		
		ArrayList<ObjHaberler> retVal= new ArrayList<ObjHaberler>();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjHaberler newsCat = new ObjHaberler();		
			
					newsCat.setTitle(jObject2.getString("Title"));
					
 newsCat.setDescription(jObject2.getString("ImageDescription"));
 newsCat.setPkNews(Integer.parseInt( jObject2.getString("pkNews")));
 newsCat.setImageUrl(jObject2.getString("ImageUrl"));
 newsCat.setGuid(jObject2.getString("Guid"));

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Maps media list entries. Sira, InsertDttm and duration stay as text, so any sorting by Sira
	 * needs the caller to parse it.
	 */
	public static ArrayList<objProgramBilgi> returnObjBilgi(JSONObject jObject){
		
		ArrayList<objProgramBilgi> retVal= new ArrayList<objProgramBilgi>();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				objProgramBilgi newsCat = new objProgramBilgi();		
				
newsCat.setSira(jObject2.getString("Sira"));
newsCat.setResim(jObject2.getString("Resim"));
newsCat.setMediaGUID(jObject2.getString("MediaGUID"));
newsCat.setProgramName(jObject2.getString("programName"));
newsCat.setPkMedia(jObject2.getString("pkMedia"));
newsCat.setInsertDttm(jObject2.getString("InsertDttm"));
newsCat.setTitle(jObject2.getString("Title"));
newsCat.setDuration(jObject2.getString("duration"));
newsCat.setFkProgramCategories(jObject2.getString("fkProgramCategories"));
newsCat.setFkPrograms(jObject2.getString("fkPrograms"));
newsCat.setWowzaUrl(jObject2.getString("WowzaUrl"));
retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Maps video entries from "Value"; the image, media and stream URLs are used exactly as sent.
	 */
	public static ArrayList<ObjVideolar> returnVideolar(JSONObject jObject){
		
		ArrayList<ObjVideolar> retVal= new ArrayList<ObjVideolar>();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjVideolar newsCat = new ObjVideolar();		
					
				
	 newsCat.setPkVideo(jObject2.getString("pkVideo"));
 newsCat.setImageUrl(jObject2.getString("ImageUrl"));
 newsCat.setMediaUrl(jObject2.getString("MediaUrl"));
 newsCat.setAktif(jObject2.getString("Aktif"));
 newsCat.setFkCategory(jObject2.getString("fkCategory"));
 newsCat.setAciklama(jObject2.getString("Aciklama"));
 newsCat.setTitle(jObject2.getString("Title"));
 newsCat.setWovzaurl(jObject2.getString("wovzaurl"));
 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	
	/**
	 * Returns ObjKategoriler items and stores the program key "pkprograms" through
	 * setPkProgramCategories. That field therefore holds a program id here but a category id in
	 * returnKategoriler.
	 */
	public static ArrayList<ObjKategoriler> returnPrograms(JSONObject jObject){
		
		ArrayList<ObjKategoriler> retVal= new ArrayList<ObjKategoriler>();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjKategoriler newsCat = new ObjKategoriler();		
			
					newsCat.setTitle(jObject2.getString("Title"));
					newsCat.setSubTitle(jObject2.getString("SubTitle"));
					newsCat.setImageUrl(jObject2.getString("ImageUrl"));
					newsCat.setPkProgramCategories(jObject2.getString("pkprograms"));
 				

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	
	/**
	 * Maps the full news detail record, including headline, sidebar and special-news flags, all
	 * kept as text.
	 */
	public static ArrayList<ObjHaberDetay> returnHaberDetay(JSONObject jObject){
		
		ArrayList<ObjHaberDetay> retVal= new ArrayList<ObjHaberDetay>();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjHaberDetay newsCat = new ObjHaberDetay();		
			
	 newsCat.setGuid(jObject2.getString("Guid"));
 newsCat.setDescription(jObject2.getString("Description"));
 newsCat.setNewsText(jObject2.getString("NewsText"));
 newsCat.setManset(jObject2.getString("Manset"));
 newsCat.setImageUrl(jObject2.getString("ImageUrl"));
 newsCat.setSideBar(jObject2.getString("SideBar"));
 newsCat.setOzelHaber(jObject2.getString("OzelHaber"));
 newsCat.setInsertDttm(jObject2.getString("InsertDttm"));
 newsCat.setPkNews(jObject2.getString("pkNews"));
 newsCat.setmTitle(jObject2.getString("Title"));
 newsCat.setFkNewsCategory(jObject2.getString("fkNewsCategory"));

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * A reduced form of returnHaberDetay with seven fields; Manset, SideBar, OzelHaber and
	 * InsertDttm stay unset.
	 */
	public static ArrayList<ObjHaberDetay> returnHaberDetayNew(JSONObject jObject){
		
		ArrayList<ObjHaberDetay> retVal= new ArrayList<ObjHaberDetay>();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjHaberDetay newsCat = new ObjHaberDetay();		
			
	 newsCat.setGuid(jObject2.getString("Guid"));
 newsCat.setDescription(jObject2.getString("Description"));
 newsCat.setNewsText(jObject2.getString("NewsText"));
 newsCat.setImageUrl(jObject2.getString("ImageUrl"));
 newsCat.setPkNews(jObject2.getString("pkNews"));
 newsCat.setmTitle(jObject2.getString("Title"));
 newsCat.setFkNewsCategory(jObject2.getString("fkNewsCategory"));

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Maps banner items, storing both the full image name and the thumbnail name as sent.
	 */
	public static ArrayList<ObjBanner> returnBanner(JSONObject jObject){
		
		ArrayList<ObjBanner> retVal= new ArrayList<ObjBanner>();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjBanner newsCat = new ObjBanner();		
			
				newsCat.setPkNews(jObject2.getString("pkNews"));
				newsCat.setImageUrl(jObject2.getString("ImageUrl"));
				newsCat.setThumbUrl(jObject2.getString("ThumbUrl"));
				newsCat.setManset(jObject2.getString("Manset"));
				newsCat.setSlider(jObject2.getString("Slider"));
				newsCat.setImageDescription(jObject2.getString("ImageDescription"));
				newsCat.setTitle(jObject2.getString("Title"));
				newsCat.setGuid(jObject2.getString("Guid"));
 

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Puts a fixed news-image base path in front of "ImageUrl"; returnEditorSelectValue stores the
	 * raw value instead.
	 */
	public static ArrayList<ObjEditorSelect> returnEditorSelect(JSONObject jObject){
		
		ArrayList<ObjEditorSelect> retVal= new ArrayList<ObjEditorSelect>();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjEditorSelect newsCat = new ObjEditorSelect();		
			
				newsCat.setMediaSayisi(jObject2.getString("MediaSayisi"));
				newsCat.setFkItem(jObject2.getString("fkItem"));
				newsCat.setImageUrl("http://admin.fm.example/NewsImages/"+jObject2.getString("ImageUrl"));
				newsCat.setFkType(jObject2.getString("fkType"));
				newsCat.setType(jObject2.getString("Type"));
				newsCat.setTitle(jObject2.getString("Title"));
				newsCat.setBaslik(jObject2.getString("Baslik"));
				newsCat.setPkEditorunSecimi(jObject2.getString("pkEditorunSecimi"));
				newsCat.setAktif(jObject2.getString("Aktif"));
				newsCat.setGoruntulenmeSayisi(jObject2.getString("GoruntulenmeSayisi"));
				newsCat.setKayitTarihi(jObject2.getString("KayitTarihi"));
				

				retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Reads the id from the "pkEditorumSecimi" key and the date from "kayitTarihi" in lower case,
	 * and also maps "wowzaUrl". Keys are case sensitive, so the server's exact spelling must match
	 * these strings.
	 */
	public static ArrayList<ObjEditorSelect> returnEditorSelectValue(JSONObject jObject){
		
		ArrayList<ObjEditorSelect> retVal= new ArrayList<ObjEditorSelect>();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjEditorSelect newsCat = new ObjEditorSelect();		
			
				newsCat.setMediaSayisi(jObject2.getString("MediaSayisi"));
				newsCat.setFkItem(jObject2.getString("fkItem"));
				newsCat.setImageUrl(jObject2.getString("ImageUrl"));
				newsCat.setFkType(jObject2.getString("fkType"));
				newsCat.setType(jObject2.getString("Type"));
				newsCat.setTitle(jObject2.getString("Title"));
				newsCat.setBaslik(jObject2.getString("Baslik"));
				newsCat.setPkEditorunSecimi(jObject2.getString("pkEditorumSecimi"));
				newsCat.setAktif(jObject2.getString("Aktif"));
				newsCat.setGoruntulenmeSayisi(jObject2.getString("GoruntulenmeSayisi"));
				newsCat.setKayitTarihi(jObject2.getString("kayitTarihi"));
				newsCat.setWowzaUrl(jObject2.getString("wowzaUrl"));
				
				

				retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Keeps only the category id and name, reading the name from the "CategorName" key.
	 */
	public static ArrayList<ObjKategoriler> returnKategoriler (JSONObject jObject){
		
		ArrayList<ObjKategoriler> retVal= new ArrayList<ObjKategoriler>();
		try {
			String jsonNewsCatsString = jObject.getString("Value");
			JSONArray jArrayNewsCats= new JSONArray(jsonNewsCatsString);
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjKategoriler newsCat = new ObjKategoriler();		
			

				newsCat.setPkProgramCategories(jObject2.getString("pkprogramCategories"));
			    newsCat.setCategoryName(jObject2.getString("CategorName"));
			    
				  

				retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	
	
	static String isNullString(String str)
	{
	    int l = str.length();
	    return l == 100 ? "" : null;
	}

	
	
	/**
	 * Same field mapping as returnMainFunc, but it takes the array directly. A null array throws
	 * inside the try and returns an empty list.
	 */
	public static ArrayList<ObjEzanVakitleri> v2returnMainFunc(JSONArray jArrayNewsCats){
		
		ArrayList<ObjEzanVakitleri> retVal= new ArrayList<ObjEzanVakitleri>();
		try {

					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(jsonString);
				

				
				ObjEzanVakitleri newsCat = new ObjEzanVakitleri();		
				
				newsCat.setSehir(jObject2.getString("sehir"));

				newsCat.setImsak(jObject2.getString("imsak"));
				
				newsCat.setGunes(jObject2.getString("gunes"));
				newsCat.setIsrak(jObject2.getString("israk"));
				newsCat.setOgle(jObject2.getString("ogle"));
				newsCat.setIkindi(jObject2.getString("ikindi"));
				newsCat.setAksam(jObject2.getString("aksam"));
				newsCat.setYatsi(jObject2.getString("yatsi"));
				newsCat.setUlke(jObject2.getString("ulke"));
				newsCat.setTarih(jObject2.getString("tarih"));

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * The "resim" name gets the base path, and the same full address is stored in both resim and
	 * imageUrl, so either getter gives a usable address.
	 */
	public static ArrayList<objProgramBilgi> v2returnSingleObjProgramDetay(JSONArray jArrayNewsCats){
		
		ArrayList<objProgramBilgi> retVal= new ArrayList<objProgramBilgi>();
		try {

					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(jsonString);
				

				
				objProgramBilgi newsCat = new objProgramBilgi();		
				
				newsCat.setPkMedia(jObject2.getString("pkMedia"));

				newsCat.setMediaUrl(jObject2.getString("mediaUrl"));
				
				newsCat.setTitle(jObject2.getString("title"));
				newsCat.setMediaGUID(jObject2.getString("mediaGUID"));
				newsCat.setResim("http://admin.fm.example/ProgImages/kucuk/"+jObject2.getString("resim"));
				newsCat.setImageUrl("http://admin.fm.example/ProgImages/kucuk/"+jObject2.getString("resim"));
				newsCat.setProgramName(jObject2.getString("programName"));
				newsCat.setInsertDttm(jObject2.getString("insertDttm"));
				newsCat.setFkPrograms(jObject2.getString("fkPrograms"));
				newsCat.setWowzaUrl(jObject2.getString("wowzaUrl"));
				newsCat.setFkProgramCategories(jObject2.getString("fkProgramCategories"));

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	
	/**
	 * Builds banners from the array. imageUrl and mobileImageUrl become full addresses only when
	 * they are not empty and are set to null otherwise, so callers test for null to choose between
	 * them. thumbUrl always gets the base path, even when it is empty.
	 */
	public static ArrayList<ObjBanner> v2returnBanner(JSONArray jArrayNewsCats){
		
		ArrayList<ObjBanner> retVal= new ArrayList<ObjBanner>();
		if(jArrayNewsCats!= null){
		try {
			
		
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjBanner newsCat = new ObjBanner();		
			
				newsCat.setPkNews(jObject2.getString("pkNews"));
				if(!jObject2.getString("imageUrl").isEmpty()){
					newsCat.setImageUrl("https://media.example/api/NewsImages/"+jObject2.getString("imageUrl"));	
				}else{
				
					newsCat.setImageUrl(null);
				}
				
				if(!jObject2.getString("mobileImageUrl").isEmpty()){
					newsCat.setMobileImageUrl("https://media.example/api/NewsImages/"+jObject2.getString("mobileImageUrl"));
				}else{
					newsCat.setMobileImageUrl(null);
				}
				
				newsCat.setThumbUrl("https://media.example/api/NewsImages/"+jObject2.getString("thumbUrl"));
				newsCat.setManset(jObject2.getString("manset"));
				newsCat.setSlider(jObject2.getString("slider"));
				newsCat.setImageDescription(jObject2.getString("imageDescription"));
				// A title whose text is "null" is stored as the empty string, so every parsed
				// banner has a non-null title.
				if(jObject2.getString("title").equals("null")){
					newsCat.setTitle("");
				}else{
					newsCat.setTitle(jObject2.getString("title"));
				}
				
				newsCat.setGuid(jObject2.getString("guid"));
				// Boolean.valueOf gives true only for "true" in any letter case; "1", "null" or
				// any other text gives false.
				newsCat.setOzelHaber(Boolean.valueOf(jObject2.getString("ozelHaber")));
 

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}

		return retVal;
	}
	
	/**
	 * The one "title" value is stored as the title, the category name and the count all at once.
	 * The image gets the news-image base path, and pkPrograms and fkProgramCategories are copied
	 * across as text.
	 */
	public static ArrayList<ObjProgramlar> v2returnDefaultArray(JSONArray jArrayNewsCats){
		
		ArrayList<ObjProgramlar> retVal= new ArrayList<ObjProgramlar>();
		if(jArrayNewsCats!= null){
			
			try {
				
			
						
				for(int i=0;i<jArrayNewsCats.length();i++){	
					String jsonString = jArrayNewsCats.get(i).toString();
					JSONObject jObject2= new JSONObject(new String(jsonString));
					
					
					
					
					ObjProgramlar newsCat = new ObjProgramlar();		
				
						newsCat.setPImageUrl("https://media.example/api/NewsImages/"+jObject2.getString("imageUrl"));
						newsCat.setPCategoryName(jObject2.getString("title"));
						newsCat.setPsayi(jObject2.getString("title"));
						newsCat.setPpkPrograms(jObject2.getString("pkPrograms"));
					    newsCat.setPTitle(jObject2.getString("title"));
				
					    newsCat.setPpkProgramCategories(jObject2.getString("fkProgramCategories"));
					    retVal.add(newsCat);
			
				}
			} catch (Exception e) {
				e.printStackTrace();
			}}
	
		return retVal;
	}
	
	/**
	 * Maps news list items, picks each item's image name and base path, and converts pkNews and
	 * fkNewsCategory with Integer.parseInt, so a non-numeric id ends the list at that item.
	 */
	public static ArrayList<ObjHaberler> v2returnHaberler(JSONArray jArrayNewsCats,Boolean ozelhaber){
		
		ArrayList<ObjHaberler> retVal= new ArrayList<ObjHaberler>();
		if(jArrayNewsCats!= null){
		try {
			
			
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjHaberler newsCat = new ObjHaberler();		
			
				
					newsCat.setTitle(jObject2.getString("title"));
					// Stored first because the image choice below reads it back through
					// getYeniresim.
					newsCat.setYeniresim(jObject2.getString("yeniresim"));
					newsCat.setDescription(jObject2.getString("description"));
					// pkNews has to be set before the image choice, which reads it back through
					// getPkNews.
					newsCat.setPkNews(Integer.parseInt( jObject2.getString("pkNews")));
					
					
					String pathaddon;
					// The serialized element is searched for the quoted key, so getString on
					// "mobileImageUrl" runs only when that key is present.
					if(jsonString.contains("\"mobileImageUrl\"")){
						// The mobile image is used only when its text is neither empty nor "null";
						// otherwise the item falls back to "imageUrl".
						if (jObject2.getString("mobileImageUrl") != null && (!jObject2.getString("mobileImageUrl").isEmpty()) && (!jObject2.getString("mobileImageUrl").equals("null"))) {
							pathaddon = jObject2.getString("mobileImageUrl");
			            } else{

			            	pathaddon = jObject2.getString("imageUrl");
			            }
					}else{
						pathaddon = jObject2.getString("imageUrl");					
					}

					// Items with pkNews of 100000 or more always use the news-image base. Smaller
					// ids use it only when "yeniresim" is not the text "null", and otherwise take
					// the older-image base. For example, 120000 takes the first path, while 500
					// with yeniresim "null" takes the last.
					if(newsCat.getPkNews() >=100000){
								newsCat.setImageUrl("https://media.example/api/NewsImages/"+pathaddon);
	
					}else{
						if(!newsCat.getYeniresim().equals("null")){
							newsCat.setImageUrl("https://media.example/api/NewsImages/"+pathaddon);
						}else{	
							newsCat.setImageUrl("https://media.example/api/OldImages/"+pathaddon);
						}
					}
					newsCat.setGuid(jObject2.getString("guid"));
			
 
					newsCat.setFkNewsCategory(Integer.parseInt( jObject2.getString("fkNewsCategory")));
					newsCat.setInsertDate(jObject2.getString("insertDttm"));
					
 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	/**
	 * Maps message items to ObjHaberler with only a title, a guid, a numeric pkNews and an image
	 * address with its base path. The description and category stay unset.
	 */
	public static ArrayList<ObjHaberler> v2returnMNCMesajlar(JSONArray jArrayNewsCats,Boolean ozelhaber){
		
		ArrayList<ObjHaberler> retVal= new ArrayList<ObjHaberler>();
		if(jArrayNewsCats!= null){
		try {
			
			
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjHaberler newsCat = new ObjHaberler();		
			
				
					newsCat.setTitle(jObject2.getString("title"));
					// The base path is added without checking the name, so an empty or "null"
					// imageUrl still gives an address ending in that text.
					newsCat.setImageUrl("https://media.example/api/NewsImages/"+jObject2.getString("imageUrl"));	
					newsCat.setGuid(jObject2.getString("guid"));
			
					newsCat.setPkNews(Integer.parseInt( jObject2.getString("pkNews")));
 				
 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	/**
	 * Special news items take their description from "imageDescription" and get the news-image
	 * base path in front of the image name.
	 */
	public static ArrayList<ObjHaberler> v2returnOzelHaberler(JSONArray jArrayNewsCats){
		
		ArrayList<ObjHaberler> retVal= new ArrayList<ObjHaberler>();
		if(jArrayNewsCats!= null){
		try {
			
	
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjHaberler newsCat = new ObjHaberler();		
			
					newsCat.setTitle(jObject2.getString("title"));
					newsCat.setDescription(jObject2.getString("imageDescription"));
					newsCat.setPkNews(Integer.parseInt( jObject2.getString("pkNews")));
					newsCat.setImageUrl("https://media.example/api/NewsImages/"+jObject2.getString("imageUrl"));
					newsCat.setGuid(jObject2.getString("guid"));
 
 				
 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	
	/**
	 * Maps videos and puts the program thumbnail base in front of "imageUrl"; the media and stream
	 * URLs are kept as sent.
	 */
	public static ArrayList<ObjVideolar> v2returnVideolar(JSONArray jArrayNewsCats){
		
		ArrayList<ObjVideolar> retVal= new ArrayList<ObjVideolar>();
		if(jArrayNewsCats!= null){
		try {
			
		
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjVideolar newsCat = new ObjVideolar();		
					
				
	 newsCat.setPkVideo(jObject2.getString("pkVideo"));
	 newsCat.setCategoryName(jObject2.getString("categoryName"));
	 newsCat.setImageUrl("https://media.example//ProgImages/kucuk/"+jObject2.getString("imageUrl"));
	 newsCat.setMediaUrl(jObject2.getString("mediaUrl"));
 newsCat.setAktif(jObject2.getString("aktif"));
 newsCat.setFkCategory(jObject2.getString("fkCategory"));
 newsCat.setAciklama(jObject2.getString("aciklama"));
 newsCat.setTitle(jObject2.getString("title"));
 newsCat.setWovzaurl(jObject2.getString("wovzaurl"));
 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	/**
	 * The id is parsed with Integer.parseInt, and the flags with Boolean.parseBoolean, which
	 * returns false for anything except "true" in any letter case.
	 */
	public static ArrayList<ObjNewCategories> v2returnCategories(JSONArray jArrayNewsCats){
		
		ArrayList<ObjNewCategories> retVal= new ArrayList<ObjNewCategories>();
		if(jArrayNewsCats!= null){
		try {
			
		
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjNewCategories newsCat = new ObjNewCategories();		
					
				
				newsCat.setPkProgramCategories(Integer.parseInt(jObject2.getString("pkProgramCategories")));
				newsCat.setCategoryName(jObject2.getString("categoryName"));
				newsCat.setOzel(Boolean.parseBoolean(jObject2.getString("ozel")));
				newsCat.setActive(Boolean.parseBoolean(jObject2.getString("isActive")));
				// Optional fields are set only when their text is not "null", so the model keeps
				// its defaults for them. A present "sira" must be a valid integer or the list ends
				// here.
				if(!jObject2.getString("sira").equals("null")){
					newsCat.setSira(Integer.parseInt((jObject2.getString("sira"))));
				}
				if(!jObject2.getString("imageUrl").equals("null")){
					newsCat.setImageUrl(jObject2.getString("imageUrl"));
				}
				
				if(!jObject2.getString("anaSayfa").equals("null")){
					newsCat.setAnaSayfa(Boolean.parseBoolean(jObject2.getString("anaSayfa")));
				}
				

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	
	/**
	 * Builds editor picks, choosing each item's image base path from its type and leaving wowzaUrl
	 * unset when it is "null".
	 */
	public static ArrayList<ObjEditorSelect> v2returnEditorSelectValue(JSONArray jArrayNewsCats){
		
		ArrayList<ObjEditorSelect> retVal= new ArrayList<ObjEditorSelect>();
		if(jArrayNewsCats!= null){
		try {
			
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjEditorSelect newsCat = new ObjEditorSelect();		
			
				// The type is stored first because the image branch below reads it back through
				// getType.
				newsCat.setType(jObject2.getString("type"));
				newsCat.setFkItem(jObject2.getString("fkItem"));
				
				
				// "Haber" uses the news-image base, "Liste" the list-image base, and every other
				// type, an empty one included, the program-image base. The comparison is exact and
				// case sensitive, so "haber" takes the last branch.
				if(newsCat.getType().equals("Haber")){
					newsCat.setImageUrl("https://media.example/NewsImages/"+jObject2.getString("imageUrl"));	
				}else if(newsCat.getType().equals("Liste")){
					newsCat.setImageUrl("https://media.example/ListeGorseller/kucuk/"+jObject2.getString("imageUrl"));	
				}else{
					
					newsCat.setImageUrl("https://media.example/ProgImages/kucuk/"+jObject2.getString("imageUrl"));	
	
				}
				
				
				newsCat.setMediaUrl(jObject2.getString("mediaUrl"));
				if(!jObject2.getString("wowzaUrl").equals("null")){
					newsCat.setWowzaUrl(jObject2.getString("wowzaUrl"));
				}
				
				newsCat.setGuid(jObject2.getString("guid"));
				
				newsCat.setFkType(jObject2.getString("fkType"));
				newsCat.setTitle(jObject2.getString("title"));
				newsCat.setBaslik(jObject2.getString("baslik"));
				// String.valueOf on a String returns it unchanged, so these setters receive the
				// raw text.
				newsCat.setPkEditorunSecimi(String.valueOf(jObject2.getString("pkEditorunSecimi")));
				newsCat.setAktif(jObject2.getString("aktif"));
				newsCat.setKayitTarihi(String.valueOf(jObject2.getString("kayitTarihi")));
				
				

				retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	/**
	 * Maps agenda items. The type is always set to "Web" whatever the payload says, and resim is
	 * stored without a base path.
	 */
	public static ArrayList<ObjoGundem> v2returnEditorSelectValueSingle(JSONArray jArrayNewsCats){
		
		ArrayList<ObjoGundem> retVal= new ArrayList<ObjoGundem>();
		if(jArrayNewsCats!= null){
		try {
			
		
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjoGundem newsCat = new ObjoGundem();		
			
				newsCat.setResim(jObject2.getString("resim"));	


				newsCat.setType("Web");
				
				newsCat.setBaslik(jObject2.getString("baslik"));
				newsCat.setAltbaslik(jObject2.getString("altbaslik"));
				newsCat.setUrl(jObject2.getString("url"));

				retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	
	/**
	 * Maps the four banner fields as sent, without adding a base path.
	 */
	public static ArrayList<ObjNewBanner> v2returnNewBanner(JSONArray jArrayNewsCats){
		
		ArrayList<ObjNewBanner> retVal= new ArrayList<ObjNewBanner>();
		if(jArrayNewsCats!= null){
		try {
			
		
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjNewBanner newsCat = new ObjNewBanner();		
			
				newsCat.setResim(jObject2.getString("resim"));		
				newsCat.setBaslik(jObject2.getString("baslik"));
				newsCat.setUrl(jObject2.getString("url"));
				newsCat.setPk(jObject2.getString("pk"));

				

				retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	
	/**
	 * Builds full news details, deriving the audio stream address and the image address from raw
	 * fields and replacing "null" text with defaults.
	 */
	public static ArrayList<ObjHaberDetay> v2returnHaberDetayNew(JSONArray jArrayNewsCats){
		
		ArrayList<ObjHaberDetay> retVal= new ArrayList<ObjHaberDetay>();
		if(jArrayNewsCats!= null){
		try {
			
			
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				ObjHaberDetay newsCat = new ObjHaberDetay();		
				

				newsCat.setOzelHaber(jObject2.getString("ozelHaber"));
				newsCat.setGuid(jObject2.getString("guid"));
				// An audio id is wrapped into a stream address ending in "/playlist.m3u8"; for
				// example, "clip" becomes the stream base plus "clip/playlist.m3u8". An empty id
				// or "null" stores the literal text "null", so callers must compare with that
				// string rather than with null.
				if(jObject2.getString("sesUrl").length()!=0 && !jObject2.getString("sesUrl").equals("null")){
					newsCat.setSesUrl("http://cdn.stream.example/vods3/_definst_/"+jObject2.getString("sesUrl")+"/playlist.m3u8");
				}else{
					newsCat.setSesUrl("null");

				}
				
				newsCat.setSesTitle(jObject2.getString("sesTitle"));
				newsCat.setInsertDttm(jObject2.getString("insertDttm"));
				// Stored before the image choice, which reads it back through getYeniresim.
				newsCat.setYeniresim(jObject2.getString("yeniresim"));
				newsCat.setDescription(jObject2.getString("description"));
				newsCat.setPkNews(jObject2.getString("pkNews"));
				// A body or title whose text is "null" is stored as the empty string.
				if(!jObject2.getString("newsText").equals("null")){
					newsCat.setNewsText(jObject2.getString("newsText"));
				}else{
					newsCat.setNewsText("");
				}
				
			
				// pkNews is stored as text and parsed here, so a non-numeric id throws and ends
				// the list. The test is strictly greater than 100000, so 100000 itself goes to the
				// yeniresim check. Ids above it use the first base; for lower ids, yeniresim equal
				// to "null" selects the older-image base.
				if(Integer.parseInt(newsCat.getPkNews()) >100000){
					newsCat.setImageUrl("https://media.example/NewsImages/"+ jObject2.getString("imageUrl"));
				}else{
					if(!newsCat.getYeniresim().equals("null")){
						newsCat.setImageUrl("https://media.example/api/NewsImages/"+ jObject2.getString("imageUrl"));
					}else{	
						newsCat.setImageUrl("https://media.example/OldImages/"+jObject2.getString("imageUrl"));
					}
				}
				
				if(!jObject2.getString("title").equals("null")){
					newsCat.setmTitle(jObject2.getString("title"));
				}else{
					newsCat.setmTitle("");
				}
				newsCat.setFkNewsCategory(jObject2.getString("fkNewsCategory"));
				

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	/**
	 * Maps categories, reading the ozel flag from text and viewType with getInt. getInt throws
	 * when the value is not numeric, which stops the list at that item.
	 */
	public static ArrayList<ObjKategoriler> v2returnKategoriler(JSONArray jArrayNewsCats){
		
		ArrayList<ObjKategoriler> retVal= new ArrayList<ObjKategoriler>();
		if(jArrayNewsCats!= null){
		try {
			
		
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjKategoriler newsCat = new ObjKategoriler();		
			
				newsCat.setOzel(Boolean.parseBoolean(jObject2.getString("ozel")));
				newsCat.setPkProgramCategories(jObject2.getString("pkProgramCategories"));
				newsCat.setCategoryName(jObject2.getString("categoryName"));
				newsCat.setViewType(jObject2.getInt("viewType"));			    

				retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	/**
	 * Same mapping as returnObjBilgi but with lower-case keys; the "resim" name gets the
	 * program-image base path.
	 */
	public static ArrayList<objProgramBilgi> v2returnObjBilgi(JSONArray jArrayNewsCats){
		
		ArrayList<objProgramBilgi> retVal= new ArrayList<objProgramBilgi>();
		if(jArrayNewsCats!= null){
		try {
			
			
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				objProgramBilgi newsCat = new objProgramBilgi();		
				
newsCat.setSira(jObject2.getString("sira"));
newsCat.setResim("https://media.example/ProgImages/Kucuk/"+jObject2.getString("resim"));
newsCat.setMediaGUID(jObject2.getString("mediaGUID"));
newsCat.setProgramName(jObject2.getString("programName"));
newsCat.setPkMedia(jObject2.getString("pkMedia"));
newsCat.setInsertDttm(jObject2.getString("insertDttm"));
newsCat.setTitle(jObject2.getString("title"));
newsCat.setDuration(jObject2.getString("duration"));
newsCat.setFkProgramCategories(jObject2.getString("fkProgramCategories"));
newsCat.setFkPrograms(jObject2.getString("fkPrograms"));
newsCat.setWowzaUrl(jObject2.getString("wowzaUrl"));
retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	/**
	 * Mirrors returnPrograms for the newer keys: "pkPrograms" goes through setPkProgramCategories,
	 * and the image gets the base path.
	 */
	public static ArrayList<ObjKategoriler> v2returnPrograms(JSONArray jArrayNewsCats){
		
		ArrayList<ObjKategoriler> retVal= new ArrayList<ObjKategoriler>();
		if(jArrayNewsCats!= null){
		try {
			
			
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjKategoriler newsCat = new ObjKategoriler();		
			
					newsCat.setTitle(jObject2.getString("title"));
	
					newsCat.setSubTitle(jObject2.getString("subTitle"));
					newsCat.setImageUrl("https://media.example/ProgImages/Kucuk/"+jObject2.getString("imageUrl"));
					newsCat.setPkProgramCategories(jObject2.getString("pkPrograms"));
 				

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	
	/**
	 * Uses "categoryName" as both title and subtitle. The category id fills the same slot that
	 * v2returnPrograms fills with a program id.
	 */
	public static ArrayList<ObjKategoriler> v2returnSubPrograms(JSONArray jArrayNewsCats){
		
		ArrayList<ObjKategoriler> retVal= new ArrayList<ObjKategoriler>();
		if(jArrayNewsCats!= null){
		try {
			
			
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjKategoriler newsCat = new ObjKategoriler();		
			
					newsCat.setTitle(jObject2.getString("categoryName"));
					newsCat.setSubTitle(jObject2.getString("categoryName"));
					newsCat.setImageUrl("https://media.example/ProgImages/Kucuk/"+jObject2.getString("imageUrl"));
					newsCat.setPkProgramCategories(jObject2.getString("pkProgramCategories"));
 				

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	/**
	 * Same mapping as v2returnPrograms, for the next level of the program tree.
	 */
	public static ArrayList<ObjKategoriler> v2returnSubProgramsSub(JSONArray jArrayNewsCats){
		
		ArrayList<ObjKategoriler> retVal= new ArrayList<ObjKategoriler>();
		if(jArrayNewsCats!= null){
			try {
				
				
						
				for(int i=0;i<jArrayNewsCats.length();i++){	
					String jsonString = jArrayNewsCats.get(i).toString();
					JSONObject jObject2= new JSONObject(new String(jsonString));
					
					
					
					
					ObjKategoriler newsCat = new ObjKategoriler();		
				
						newsCat.setTitle(jObject2.getString("title"));
						newsCat.setSubTitle(jObject2.getString("subTitle"));
						newsCat.setImageUrl("https://media.example/ProgImages/Kucuk/"+jObject2.getString("imageUrl"));
						newsCat.setPkProgramCategories(jObject2.getString("pkPrograms"));
	 				
	
	 retVal.add(newsCat);
			
				}
			} catch (Exception e) {
				e.printStackTrace();
			}}
			return retVal;
	}
	
	/**
	 * Builds one holder with media entries from the array. A null array throws inside the try, so
	 * the holder comes back without entries. As in returnSubCateogryObjects, the entries are
	 * attached only if every element parses.
	 */
	public static ObjSubCatObjects v2returnSubCateogryObjects(JSONArray jArrayNewsCats){
		new ArrayList<ObjSubCatObjects>();
		ArrayList<objProgramBilgi> retVal2= new ArrayList<objProgramBilgi>();
		ObjSubCatObjects object = new ObjSubCatObjects();
		try {
		
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(jsonString);
			
				objProgramBilgi newsCat = new objProgramBilgi();
		
				// The "imageUrl" name gets the program-image base path, and the stream address is
				// read from the lower-case "wowzaurl" key.
				newsCat.setImageUrl("https://media.example/ProgImages/kucuk/"+jObject2.getString("imageUrl"));
				newsCat.setFkPrograms(jObject2.getString("fkPrograms"));
				newsCat.setWowzaUrl(jObject2.getString("wowzaurl"));
				newsCat.setMediaGUID(jObject2.getString("mediaGUID"));
				newsCat.setTitle(jObject2.getString("title"));
				newsCat.setPkMedia(jObject2.getString("pkMedia"));
				newsCat.setProgramName(jObject2.getString("programName"));		
				newsCat.setDescription(jObject2.getString("description"));
				retVal2.add(newsCat);
		
			}
			
			object.setoBilgi(retVal2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
	
	/**
	 * Builds radio stations. pkRadio must be numeric, because it is parsed to choose the image
	 * path; a non-numeric id ends the list.
	 */
	public static ArrayList<ObjRadyolar> v2returnRadyolar(JSONArray jArrayNewsCats){
		
		ArrayList<ObjRadyolar> retVal= new ArrayList<ObjRadyolar>();
		if(jArrayNewsCats!= null){
		try {
			
			
					
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));
				
				
				
				
				ObjRadyolar newsCat = new ObjRadyolar();		
			
	 // Stored first because the branch below reads it back through getPkRadyo.
	 newsCat.setPkRadyo(jObject2.getString("pkRadio"));
	 // The station with pkRadio 1 gets its image from the large radio folder, and every other
	 // station from the small program-image folder.
	 if(Integer.parseInt(newsCat.getPkRadyo()) != 1){
		 newsCat.setRadyoImage("https://media.example/ProgImages/kucuk/"+jObject2.getString("imageUrl"));
	 }else{
		 newsCat.setRadyoImage("https://media.example/ProgImages/Radyolar/buyuk/"+jObject2.getString("imageUrl"));
	 }
	
 newsCat.setRadyoUrl(jObject2.getString("url"));
 // The same "pkRadio" value is stored twice, as pkRadyo and as pkCanliyayin.
 newsCat.setPkCanliyayin(jObject2.getString("pkRadio"));
 newsCat.setRadyoText(jObject2.getString("radioName"));

 retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	/**
	 * Only the "ulke" name is read, and it is stored through setSehirIsmi.
	 */
	public static ArrayList<ObjCountry> v2returnCountry(JSONArray jArrayNewsCats){
		ArrayList<ObjCountry> retVal= new ArrayList<ObjCountry>();
		if(jArrayNewsCats!= null){
		try {
			
		
	
					
	
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));				
				ObjCountry newsCat = new ObjCountry();
		
				newsCat.setSehirIsmi(jObject2.getString("ulke"));
				retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	/**
	 * Maps each city's name and id from "sehir" and "id".
	 */
	public static ArrayList<ObjCitys> v2returnCitys(JSONArray jArrayNewsCats){
		ArrayList<ObjCitys> retVal= new ArrayList<ObjCitys>();
		if(jArrayNewsCats!= null){
		
		try {
			
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));				
				ObjCitys newsCat = new ObjCitys();
		
				newsCat.setSehirIsmi(jObject2.getString("sehir"));
				newsCat.setSehirID(jObject2.getString("id"));
				retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	

	/**
	 * Builds galleries, each with a nested list of images. pk is read with getInt, so a
	 * non-numeric pk ends the parse at that gallery.
	 */
	public static ArrayList<GalleryItemListObject> v2returnGalleries(JSONArray jArrayNewsCats){
		ArrayList<GalleryItemListObject> retVal= new ArrayList<GalleryItemListObject>();
		if(jArrayNewsCats!= null){
		
		try {
			
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));				
				GalleryItemListObject newsCat = new GalleryItemListObject();
				
				newsCat.setPk(jObject2.getInt("pk"));
				newsCat.setTitle(jObject2.getString("title"));
				newsCat.setFriendlyurl(jObject2.getString("friendlyurl"));

				
				// coverImage is read only when the serialized element contains the quoted key;
				// otherwise it stays unset.
				if(jsonString.contains("\"coverImage\"")){
					newsCat.setCoverImage(jObject2.getString("coverImage"));
				}
				
				ArrayList<GalleryItemListObject.GalleryItem> list= new ArrayList<GalleryItemListObject.GalleryItem>();
				// getJSONArray throws when "list" is missing or is not an array, and that ends the
				// whole parse at this gallery. A present list always gives the gallery a non-null
				// list, which is empty for an empty array.
				if(jObject2.getJSONArray("list")!= null){
					  
					JSONArray jgallery= jObject2.getJSONArray("list");				
					for(int pos=0;pos<jgallery.length();pos++){
						String jgallerysonString= jgallery.get(pos).toString();
						JSONObject jgalleryobject= new JSONObject(new String (jgallerysonString));
						GalleryItemListObject.GalleryItem newitem = new GalleryItemListObject.GalleryItem();
						newitem.setBaslik(jgalleryobject.getString("baslik"));
						newitem.setImage(jgalleryobject.getString("image"));
						newitem.setFriendlyurl(jgalleryobject.getString("friendlyurl"));
						newitem.setTarih(jgalleryobject.getString("tarih"));
						newitem.setCustomOrder(jgalleryobject.getString("customOrder"));
						// pkImage is read as an int and stored as text only when the text
						// "pkImage" appears anywhere in the serialized item.
						if(jgallerysonString.contains("pkImage")){
							newitem.setPkImage(String.valueOf(jgalleryobject.getInt("pkImage")));
						}
						

						list.add(newitem);						
					}
					newsCat.setList(list);				
				}


		
				retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	
	/**
	 * Maps social projects. pknews is read with getInt, so a non-numeric value stops the list at
	 * that item.
	 */
	public static ArrayList<SocialProject> v2returnSocialProject(JSONArray jArrayNewsCats){
		ArrayList<SocialProject> retVal= new ArrayList<SocialProject>();
		if(jArrayNewsCats!= null){
		
		try {
			
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));				
				SocialProject newsCat = new SocialProject();
				
				newsCat.setPknews(jObject2.getInt("pknews"));
				newsCat.setGuid(jObject2.getString("guid"));
				newsCat.setTitle(jObject2.getString("title"));
				newsCat.setStitle(jObject2.getString("stitle"));
				newsCat.setBanner(jObject2.getString("banner"));
				newsCat.setImagedescription(jObject2.getString("imagedescription"));
				newsCat.setFriendlyurl(jObject2.getString("friendlyurl"));
				

				retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
	/**
	 * Uses typed getters for the id, the active flag and the order. A value of the wrong type
	 * throws and ends the list at that item, and the categories before it are kept.
	 */
	public static ArrayList<Category> getCategoryList(JSONArray jArrayNewsCats){
		ArrayList<Category> retVal= new ArrayList<Category>();
		if(jArrayNewsCats!= null){
		
		try {
			
			for(int i=0;i<jArrayNewsCats.length();i++){	
				String jsonString = jArrayNewsCats.get(i).toString();
				JSONObject jObject2= new JSONObject(new String(jsonString));				
				Category newsCat = new Category();
				
				newsCat.setPkCategory(jObject2.getInt("pkCategory"));
				newsCat.setCategoryName(jObject2.getString("categoryName"));
				newsCat.setCategoryGUID(jObject2.getString("categoryGUID"));
				newsCat.setActive(jObject2.getBoolean("active"));			
				newsCat.setSira(jObject2.getInt("sira"));
				retVal.add(newsCat);
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}}
		return retVal;
	}
	
}
