#!/usr/bin/env python3
"""Build step (generate-sources): turns the library AARs and src/main/res into the resource APK and R
classes that Robolectric runs on, keeping the ids of the committed R.java.

1. Unpacks each AAR (target/aars/main -> target/classes, target/aars/test -> target/test-classes) and
   stages its res/ for Debian's aapt v1.
2. Pins every committed id with a generated values/public.xml. aapt v1 wants attr as type 0x01 while
   the committed R has attr at 0x7f04 and anim at 0x7f01, so the two are pinned swapped and swapped
   back afterwards in resources.arsc, in every compiled XML and in the generated R files.
3. Fails when a committed id differs from the one aapt gave; writes the library R sources and
   com/android/tools/test_config.properties for Robolectric.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.join(BASE, 'target')
PKG = 'app.BrireRix.BrireRix'
COMMITTED_R = os.path.join(BASE, 'src/main/java', PKG.replace('.', '/'), 'R.java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def swap_id(x):
    hi = x >> 16
    if hi == 0x7f01:
        return 0x7f040000 | (x & 0xffff)
    if hi == 0x7f04:
        return 0x7f010000 | (x & 0xffff)
    return x


def unpack_aars(kind, classes_dir):
    staged = []
    for aar in sorted(glob.glob(os.path.join(T, 'aars', kind, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar', name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if member.endswith('.class') and not member.startswith('META-INF/'):
                                z.extract(member, classes_dir)
        staged.append(out)
    return staged


def stage_library_res(aar_dir, ids):
    res = os.path.join(aar_dir, 'res')
    rtxt = os.path.join(aar_dir, 'R.txt')
    if os.path.exists(rtxt):
        for line in open(rtxt):
            parts = line.split()
            if len(parts) >= 3 and parts[1] == 'id':
                ids.add(parts[2])
    if not os.path.isdir(res):
        return None, None
    out = os.path.join(T, 'aar-res', os.path.basename(aar_dir))
    if os.path.isdir(out):
        shutil.rmtree(out)
    shutil.copytree(res, out)
    for f in glob.glob(os.path.join(out, 'values*', '*.xml')):
        s = open(f, encoding='utf-8').read()
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
        open(f, 'w', encoding='utf-8').write(s)
    package = re.search(r'package="([^"]+)"', open(os.path.join(aar_dir, 'AndroidManifest.xml')).read()).group(1)
    has_symbols = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
    return out, (package if has_symbols else None)


def parse_r(text):
    """Returns ({(type, name): int}, {styleable: [ints or names]}) of an R.java source."""
    ints, arrays = {}, {}
    for cls, body in re.findall(r'public static (?:final )?class (\w+) \{(.*?)\n    \}', text, re.S):
        for name, value in re.findall(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+);', body):
            ints[(cls, name)] = int(value, 0)
        for name, items in re.findall(r'int\[\] (\w+)\s*=\s*\{([^}]*)\}', body):
            arrays[name] = [i.strip() for i in items.split(',') if i.strip()]
    return ints, arrays


def resource_names(res_dir):
    """Maps R field names back to resource names (Theme_X -> Theme.X) for names that hold a dot."""
    names = {}
    for f in glob.glob(os.path.join(res_dir, 'values*', '*.xml')):
        for n in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()):
            names[n.replace('.', '_')] = n
    return names


def write_public(app_res, ints, arrays, ids):
    dotted = resource_names(app_res)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for (cls, name), value in sorted(ints.items(), key=lambda kv: kv[1]):
        if cls == 'styleable':
            continue
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (cls, dotted.get(name, name), swap_id(value)))
    known = {v for (c, _), v in ints.items() if c == 'attr'}
    for styleable, items in arrays.items():
        for index, item in enumerate(items):
            if not re.fullmatch(r'\d+', item) or int(item) >> 24 != 0x7f or int(item) in known:
                continue
            prefix = styleable + '_'
            attr = [n for (c, n), v in ints.items() if c == 'styleable' and n.startswith(prefix) and v == index
                    and not any(n.startswith(s + '_') and len(s) > len(styleable) for s in arrays)]
            if len(attr) != 1:
                sys.exit('no single %s_<attr> constant names index %d of R.styleable.%s' % (styleable, index, styleable))
            known.add(int(item))
            lines.append('  <public type="attr" name="%s" id="0x%08x"/>' % (attr[0][len(prefix):], swap_id(int(item))))
    lines.append('</resources>')
    open(os.path.join(app_res, 'values', 'public.xml'), 'w').write('\n'.join(lines) + '\n')
    ids_xml = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    ids_xml += ['  <item type="id" name="%s"/>' % n for n in sorted(ids)]
    ids_xml.append('</resources>')
    open(os.path.join(app_res, 'values', 'generated_ids.xml'), 'w').write('\n'.join(ids_xml) + '\n')


# ---- binary patching of the aapt output (attr and anim back to the committed type ids) ----

REF_TYPES = (0x01, 0x02, 0x07, 0x08)


def patch_value(buf, off):
    """Res_value at off: uint16 size, uint8 res0, uint8 dataType, uint32 data."""
    if buf[off + 3] in REF_TYPES:
        struct.pack_into('<I', buf, off + 4, swap_id(struct.unpack_from('<I', buf, off + 4)[0]))


def patch_u32(buf, off):
    struct.pack_into('<I', buf, off, swap_id(struct.unpack_from('<I', buf, off)[0]))


def patch_arsc(data):
    buf = bytearray(data)
    _, header_size, _ = struct.unpack_from('<HHI', buf, 0)
    pos = header_size
    while pos < len(buf):
        ctype, chsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:
            patch_package(buf, pos, chsize, size)
        pos += size
    return bytes(buf)


def patch_package(buf, start, header_size, size):
    type_strings = struct.unpack_from('<I', buf, start + 8 + 4 + 256)[0]
    pool = start + type_strings
    pool_header = struct.unpack_from('<H', buf, pool + 2)[0]
    offsets = pool + pool_header
    o0, o3 = struct.unpack_from('<I', buf, offsets)[0], struct.unpack_from('<I', buf, offsets + 12)[0]
    struct.pack_into('<I', buf, offsets, o3)
    struct.pack_into('<I', buf, offsets + 12, o0)
    pos = start + header_size
    end = start + size
    while pos < end:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype in (0x0201, 0x0202):
            tid = buf[pos + 8]
            buf[pos + 8] = {1: 4, 4: 1}.get(tid, tid)
        if ctype == 0x0201:
            patch_type(buf, pos, chsize)
        pos += csize


def patch_type(buf, pos, header_size):
    count, entries_start = struct.unpack_from('<II', buf, pos + 12)
    for i in range(count):
        off = struct.unpack_from('<I', buf, pos + header_size + 4 * i)[0]
        if off == 0xFFFFFFFF:
            continue
        e = pos + entries_start + off
        esize, flags = struct.unpack_from('<HH', buf, e)
        if flags & 0x0001:
            patch_u32(buf, e + 8)
            n = struct.unpack_from('<I', buf, e + 12)[0]
            m = e + esize
            for _ in range(n):
                patch_u32(buf, m)
                patch_value(buf, m + 4)
                m += 12
        else:
            patch_value(buf, e + esize)


def patch_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, chsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:
            for off in range(pos + chsize, pos + size, 4):
                patch_u32(buf, off)
        elif ctype == 0x0102:
            ext = pos + chsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                patch_value(buf, ext + attr_start + i * attr_size + 12)
        elif ctype == 0x0104:
            patch_value(buf, pos + chsize + 4)
        pos += size
    return bytes(buf)


def patch_apk(src, dst):
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == 'resources.arsc':
                data = patch_arsc(data)
            elif info.filename.endswith('.xml'):
                data = patch_xml(data)
            zout.writestr(info, data)


def swap_source(text):
    return re.sub(r'0x7f0([14])([0-9a-fA-F]{4})', lambda m: '0x7f0%s%s' % ('4' if m.group(1) == '1' else '1', m.group(2)), text)


def main():
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    libs = unpack_aars('main', classes)
    unpack_aars('test', test_classes)

    ids, lib_res, packages = set(), [], []
    for aar in libs:
        res, package = stage_library_res(aar, ids)
        if res:
            lib_res.append(res)
        if package and package not in packages:
            packages.append(package)

    committed, arrays = parse_r(open(COMMITTED_R).read())
    ids |= {n for (c, n) in committed if c == 'id'}
    app_res = os.path.join(T, 'app-res')
    if os.path.isdir(app_res):
        shutil.rmtree(app_res)
    shutil.copytree(os.path.join(BASE, 'src/main/res'), app_res)
    write_public(app_res, committed, arrays, ids)

    raw_gen = os.path.join(T, 'aapt-gen')
    gen = os.path.join(T, 'generated-sources', 'aapt')
    for d in (raw_gen, gen):
        if os.path.isdir(d):
            shutil.rmtree(d)
        os.makedirs(d)
    unpatched = os.path.join(T, 'resources-unpatched.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-S', app_res]
    for res in lib_res:
        cmd += ['-S', res]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', raw_gen, '--extra-packages', ':'.join(packages), '--output-text-symbols', T, '-F', unpatched]
    subprocess.run(cmd, check=True)
    apk = os.path.join(T, 'resources.ap_')
    patch_apk(unpatched, apk)

    app_r = None
    for f in glob.glob(os.path.join(raw_gen, '**', 'R.java'), recursive=True):
        rel = os.path.relpath(f, raw_gen)
        text = swap_source(open(f).read())
        if rel == os.path.join(PKG.replace('.', '/'), 'R.java'):
            app_r = text
            continue
        os.makedirs(os.path.dirname(os.path.join(gen, rel)), exist_ok=True)
        open(os.path.join(gen, rel), 'w').write(text)

    generated, gen_arrays = parse_r(app_r)
    wrong = ['R.%s.%s: committed 0x%08x, built %s' % (c, n, v, '0x%08x' % generated[(c, n)] if (c, n) in generated else 'none')
             for (c, n), v in sorted(committed.items()) if generated.get((c, n)) != v]
    by_name = {'R.attr.' + n: v for (c, n), v in committed.items() if c == 'attr'}
    for name, items in sorted(arrays.items()):
        want = [by_name[i] if i in by_name else int(i) for i in items]
        got = [int(i, 0) for i in gen_arrays.get(name, [])]
        if want != got:
            wrong.append('R.styleable.%s: committed %s, built %s' % (name, want, got))
    if wrong:
        sys.exit('Resource ids differ from the committed R.java:\n  ' + '\n  '.join(wrong))

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
        % (os.path.join(BASE, 'src/main/AndroidManifest.xml'), apk, PKG))


if __name__ == '__main__':
    main()
