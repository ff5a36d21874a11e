// Stand-in for the country-code picker library: one country of the picker's table.
package com.rilixtech.widget.countrycodepicker;

public class Country {

    final String nameCode;
    final String phoneCode;
    private final String name;

    Country(String nameCode, String phoneCode, String name) {
        this.nameCode = nameCode;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
