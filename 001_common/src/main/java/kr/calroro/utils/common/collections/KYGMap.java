package kr.calroro.utils.common.collections;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class KYGMap {
	private Map<String, Object> map;
	
	public KYGMap(Object... datas) {
		map = createOfMap(datas);
	}
	
	/**
	 * Keeps the given map itself, not a copy, so writes through this object or through the
	 * caller's map are seen by both.
	 */
	public KYGMap(Map<String, Object> map) {
		this.map = map;
	}
	
	public KYGMap() {
		map = new HashMap<String, Object>();
	}
	
	/**
	 * Returns the backing map itself, so changes to it change this object.
	 */
	public Map<String, Object> toMap() {
		return map;
	}
	
	public LinkedHashMap<String, Object> toLinkedHashMap() {
		return new LinkedHashMap<String, Object>(map);
	}
	
	/**
	 * Map's put 
	 * @Methodname put
	 * @param key
	 * @param value
	 */
	public void put(String key, Object value) {
		map.put(key, value);
	}
	
	
	/**
	 * Map's putAll
	 * @Methodname putAll
	 * @param map
	 */
	public void putAll(Map map) {
		this.map.putAll(map);
	} 
	
	/**
	 * cast to classType 
	 * @param key 
	 * @param classType
	 * @return
	 */
	public <T> T get(String key, T defaultValue, Class<T> classType) {

		// A missing key, a null value and a value of another type all yield defaultValue. For
		// example, a Long stored under the key makes getInt return the default.
		try {
			Object obj = map.get(key);
			if (obj == null) {
				return defaultValue;
			}

			return classType.cast(obj);

		} catch (ClassCastException | NullPointerException ignore) {
			return defaultValue;
		}

	}
	
	
	/**
	 * get classType
	 * @param key
	 * @param classType
	 * @return
	 */
	public <T> T get(String key, Class<T> classType) {
		return get(key, null, classType);
	}

	/**
	 * get String
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public String getString(String key, String defaultValue) {
		return get(key, defaultValue, String.class);
	}

	/**
	 * getSting no defaultValue return null
	 * @param key
	 * @return
	 */
	public String getString(String key) {
		return getString(key, null);
	}

	public int getInt(String key, int defaultValue) {
		return get(key, defaultValue, Integer.class);
	}

	public int getInt(String key) {
		return get(key, 0, Integer.class);
	} 
	
	public boolean isEmpty() {
		return map.isEmpty();
	}
	
	public boolean isNotEmpty() {
		return !map.isEmpty();
	}
	
	/**
	 * 해당 키의 값이 null 인지
	 * @param key
	 * @return
	 */
	public boolean isNull(String key) {
		return map.get(key) == null;
	}
	
	/**
	 * 해당 키이 값이 null이 아닌지 
	 * @param key
	 * @return
	 */
	public boolean isNotNull(String key) {
		return ! isNull(key);
	}
	
	/**
	 * 해당 키의 오브젝트의 타입이 typeClass와 같은 클래스 타입인지
	 * @param key
	 * @param typeClass
	 * @return
	 */
	public boolean isType(String key, Class typeClass) {
		
		if(isNotNull(key)) {
			// Compares exact class names, so an instance of a subclass gives false.
			return map.get(key).getClass().getName().equals(typeClass.getName());
		}
		
		return false;
	}
	
	/*****************************
	 * static method
	 ****************************/
	
	
	public static KYGMap createOf(Object... datas) {
		return new KYGMap(createOfMap(datas));
	}
	
	
	/**
	 * Map 생성하기
	 * @param mapClass 리턴 맵을 지정해는 클래스
	 * @param datas key : value 형태로 생성  {} 없어도 처리
	 * @return 
	 */
	public static <T extends Map> Map<String, Object> createOfMap(Class<T> mapClass, Object... datas) {
		
		Map<String,Object> createMap = null;
		
		try {
			createMap = (Map<String, Object>) mapClass.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			// Returns null when mapClass cannot be instantiated, for example when it is an
			// interface.
			return null;
		}
		
		try {
			for (int i = 0; i < datas.length; i += 2) {
				if (datas[i] instanceof Map) {
					createMap.putAll((Map) datas[i]);
					// a Map takes one place, so the next argument is read after it
					i--;
				} else {
					// The remaining arguments are read as key, value pairs, and keys are converted
					// with toString.
					createMap.put(datas[i].toString(), datas[i+1]);
				}
			}
		} catch(ArrayIndexOutOfBoundsException ignore) {
			// With an odd count the last key gets null, so ("a", 1, "b") yields {a=1, b=null}.
			createMap.put(datas[datas.length - 1].toString(), null);
		}
		
		return createMap;
	}
	
	public static Map<String,Object> createOfMap(Object... datas) {
	
		return createOfMap(HashMap.class, datas);
	} 
	
	

	
	
	
}
